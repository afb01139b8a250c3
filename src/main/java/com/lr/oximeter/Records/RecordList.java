/*
 * Lists past recordings and opens the detail screen for a tapped one. For a signed-in user with a
 * connection, records come from the server one week at a time, newest first, and are appended to
 * mList as the user scrolls to the bottom. Otherwise the whole list is loaded from the local
 * database in one step. count tracks the weeks loaded, and isLoading stops a scroll from starting
 * a second request while one is pending.
 */
package com.lr.oximeter.Records;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.oximeter.Common.BaseActivity;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.Config;
import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.AmorServerResponse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import com.lr.oximeter.webservice.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class RecordList extends BaseActivity {
    private static final String TAG = "RecordList";
    /**
     * Shared with the adapter: server pages are appended to this same list, while the offline path
     * replaces it with a new one.
     */
    List<RecordOverviewData> mList;
    RecordListAdapter mAdapter;
    private RecyclerView mRecordListView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Number of week pages fetched successfully; it only advances after a page parses, so a failed
     * page is requested again on the next scroll.
     */
    private int count = 0;
    /**
     * Set before each download and cleared in every callback path, so downloads never overlap.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list);
        MainApplication.adjustFontScale(this, getResources().getConfiguration());
        mList = new ArrayList<>();
        ActionBar ab = getActionBar();
        if (ab != null) ab.hide();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                RecordList.this.onBackPressed();
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        mRecordListView = findViewById(R.id.recordListRecycleView);
        mRecordListView.setLayoutManager(mLayoutManager);
        mRecordListView.addOnItemTouchListener(new RecyclerTouchListener(this, mRecordListView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(RecordList.this, Record.class);
                RecordOverviewData selectedData = mList.get(position);
                Bundle bundle = new Bundle();
                // The start time is narrowed to int and passed under the key "time" for the detail
                // screen.
                bundle.putInt("time", (int) selectedData.getStartTimeInSeconds());
                // Marks the row read in memory only; the row shows the change when onResume
                // re-attaches the adapter and the rows are bound again.
                selectedData.mUnread = false;
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Scroll paging and the duration column title apply only to a signed-in user; the offline
        // list is complete after one load.
        if(SharedPreferenceUtil.getInstance(getApplicationContext()).hasUser()) {
            TextView tv = findViewById(R.id.tv_duration);
            tv.setText(R.string.duration);
            mRecordListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) is false once the list can't scroll further down, so
                    // the next older week is requested only when the user reaches the end and the
                    // scroll has settled.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoading && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isLoading = true;
                            download_VCBO_File_List();
                        }
                    }
                }
            });
        }

        getListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getListData in onCreate has already created the adapter; setting it again makes every
        // row rebind and picks up rows marked read while the detail screen was open.
        mRecordListView.setAdapter(mAdapter);
        SharedPreferences sharedPref = getSharedPreferences("RecordStatus", MODE_PRIVATE);
        // Resets the stored unread count to zero each time the list is shown.
        sharedPref.edit().putInt("UNREAD_RECORD_COUNT",0).apply();
    }

    @Override
    public void onBackPressed() {
        Config.sUnreadRecordCount = 0;
        finish();
    }
    private void getListData(){
        if(mAdapter==null) mAdapter = new RecordListAdapter(this, mList);
        mRecordListView.setAdapter(mAdapter);

        if(SharedPreferenceUtil.getInstance(getApplicationContext()).hasUser() && CommonMethod.isInternetConnected(getApplicationContext())) { /* download from server */
            isLoading = true;
            download_VCBO_File_List();
        } else { /* load from local database */
            // Offline, all records come from the local database at once and replace mList, so the
            // adapter is handed the new list.
            mList = new RecordDatabaseHelper(this).getRecordOverviewData();
            mAdapter.setData(mList);
        }
    }

    private void download_VCBO_File_List() {
        AlertDialog progress = showProgressDialog(RecordList.this, getResources().getString(R.string.wait));
        progress.show();

        long currentTimeStamp = System.currentTimeMillis() / 1000L;
        // Each page spans 604800 seconds (one week), shifted back by count weeks: count 0 covers
        // the last week up to now, and count 1 covers the week before that.
        long endTimeStamp = currentTimeStamp - (7*60*60*24 * count);
        long startTimeStamp = endTimeStamp - (7*60*60*24);
        String email = SharedPreferenceUtil.getInstance(getApplicationContext()).getUser();
        String token = SharedPreferenceUtil.getInstance(getApplicationContext()).getPassword();
        Call<ResponseBody> call = RetrofitUtil.getInstance().downloadVCBOFileList(email, token, startTimeStamp, endTimeStamp); // one week of records, each page one week further back
        call.enqueue(new MyCallback(){
            @Override
            public void onSuccess(JSONObject jsonObj, int dataLen) {
                AmorServerResponse parse = AmorServerDataParse.default_parse(jsonObj);
                if(parse.actionResult) {
                    try {
                        JSONArray array = jsonObj.getJSONArray("data");
                        for(int i=0; i< array.length(); i++) {
                            JSONObject input = array.getJSONObject(i);
                            RecordOverviewData row = new RecordOverviewData(input.getLong("StartTimestamp"));
                            // Duration is the sample count times the storage interval, which
                            // counts as 1 when absent: a Duration of 1800 with a StorageInterval
                            // of 2 gives 3600 seconds, shown as 01:00:00.
                            row.setDuration(input.getInt("Duration") * input.optInt("StorageInterval", 1));
                            mList.add(row);
                        }
                        mAdapter.setData(mList);
                        // count advances only after every row has parsed, which moves the next
                        // request one week further back.
                        count++;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        progress.dismiss();
                        isLoading = false;
                    }
                } else {
                    progress.dismiss();
                    isLoading = false;
                }
            }

            @Override
            public void onError(okhttp3.ResponseBody errorBody, int errorCode) {
                // Network or HTTP errors also release the guard, so a later scroll can retry the
                // same week.
                progress.dismiss();
                isLoading = false;
            }
        });
    }

    /**
     * Turns touches on the list into tap and long-press callbacks that carry the touched row's
     * adapter position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clicklistener;
        RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {
            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report a completed tap, which is what triggers
                // onClick in onInterceptTouchEvent.
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
                public void onLongPress(MotionEvent e) {
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if(child!=null && clicklistener!=null) {
                        clicklistener.onLongClick(child,recycleView.getChildAdapterPosition(child));
                    }
                }
            });

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if(child!=null && clicklistener!=null&& gestureDetector.onTouchEvent(e)) {
                clicklistener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never takes over the gesture, so the list still scrolls and row
            // views still receive their touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {
        }

    }

    public interface ClickListener {
        void onClick(View view, int position);
        void onLongClick(View view, int position);
    }

}
