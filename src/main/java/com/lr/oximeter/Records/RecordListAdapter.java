/*
 * Binds recording summaries to overview rows. Unread rows are drawn in aqua blue with a visible
 * marker, and read rows in pinkish grey with the marker hidden. getItemViewType turns each row's
 * mUnread flag into a view type, and onBindViewHolder chooses the styling from it. For a signed-in
 * user the patient id is hidden and the duration is enlarged.
 */
package com.lr.oximeter.Records;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;

import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.ViewHolder> {

    private List<RecordOverviewData> mOverviewRecords;
    private Context mContext;
    /**
     * View-type values for read and unread rows; they also give RecyclerView separate recycling
     * pools for the two states.
     */
    final int STATE_READ = 0;
    final int STATE_UNREAD = 1;
    private Drawable mUnreadItemBackground;

    public RecordListAdapter(Context context, List<RecordOverviewData> overviewRecords){
        mOverviewRecords = overviewRecords;
        mContext = context;
    }
    public void setBackgroundDrawable (Drawable circle) {
        mUnreadItemBackground = circle;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_record_overview, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mDate = view.findViewById(R.id.date);
        viewHolder.mTime = view.findViewById(R.id.time);
        viewHolder.mPatientId = view.findViewById(R.id.patient_id);
        viewHolder.mDuration = view.findViewById(R.id.duration);
        viewHolder.mYear = view.findViewById(R.id.year);
        viewHolder.mUnreadView = view.findViewById(R.id.view_unread);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordOverviewData row = mOverviewRecords.get(position);
        holder.mDate.setText(row.getDate());
        holder.mTime.setText(row.getTime());
        holder.mPatientId.setText(row.getPatientId());
        holder.mDuration.setText(row.getDuration());
        // The int year is turned into a string, since setText with an int would be read as a
        // string resource id.
        holder.mYear.setText(row.getYear() + "");
        if(SharedPreferenceUtil.getInstance(mContext).hasUser()) {
            holder.mPatientId.setVisibility(View.GONE);
            // setTextSize with a bare number uses scaled pixels, so this is 18sp.
            holder.mDuration.setTextSize(18);
        }

        // Both branches set every color and the marker's visibility, so a recycled holder never
        // keeps the styling of the row it held before.
        if(getItemViewType(position) == STATE_UNREAD) { // unread
            holder.mDate.setTextColor(ContextCompat.getColor(mContext, R.color.aqua_blue));
            holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.aqua_blue));
            holder.mPatientId.setTextColor(ContextCompat.getColor(mContext, R.color.aqua_blue));
            holder.mDuration.setTextColor(ContextCompat.getColor(mContext, R.color.aqua_blue));
            holder.mYear.setTextColor(ContextCompat.getColor(mContext, R.color.aqua_blue));
            holder.mUnreadView.setVisibility(View.VISIBLE);
        } else{
            holder.mDate.setTextColor(ContextCompat.getColor(mContext, R.color.pinkish_grey));
            holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.pinkish_grey));
            holder.mPatientId.setTextColor(ContextCompat.getColor(mContext, R.color.pinkish_grey));
            holder.mDuration.setTextColor(ContextCompat.getColor(mContext, R.color.pinkish_grey));
            holder.mYear.setTextColor(ContextCompat.getColor(mContext, R.color.pinkish_grey));
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows line
            // up.
            holder.mUnreadView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return (mOverviewRecords != null)?mOverviewRecords.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mDate;
        private TextView mYear;
        private TextView mTime;
        private TextView mPatientId;
        private TextView mDuration;
        private View mUnreadView;

        private ViewHolder (View view){
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mOverviewRecords.get(position).mUnread)
            return STATE_UNREAD;
        return STATE_READ;
    }

    /**
     * Replaces the list reference and redraws all rows, so callers that changed the same list in
     * place still get a full refresh.
     */
    public void setData(List<RecordOverviewData> data) {
        mOverviewRecords = data;
        notifyDataSetChanged();
    }
}
