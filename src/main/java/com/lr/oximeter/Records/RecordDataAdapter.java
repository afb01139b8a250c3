/*
 * Shows one recording's samples as rows of time, SpO2 and heart rate, and colors each value as a
 * warning when it falls outside its bounds. The bounds arrive as four numeric strings that the
 * constructor parses once. The colors are read from resources when holders are created, and
 * setData swaps the whole list and redraws every row.
 */
package com.lr.oximeter.Records;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lr.oximeter.R;

import java.util.List;

public class RecordDataAdapter extends RecyclerView.Adapter<RecordDataAdapter.ViewHolder> {
    private List<RecordDetailData> mRecords;
    private int mUpperBoundSpO2;
    private int mLowerBoundSpO2;
    private int mUpperBoundHr;
    private int mLowerBoundHr;
    private int colorWarning;
    private int colorNormal;

    /**
     * bound must hold at least four integer strings, in the order SpO2 upper, SpO2 lower, HR
     * upper, HR lower; a shorter array or a non-numeric entry throws during construction.
     */
    public RecordDataAdapter(List<RecordDetailData> records, String[] bound) {
        mRecords = records;
        mUpperBoundSpO2 = Integer.parseInt(bound[0]);
        mLowerBoundSpO2 = Integer.parseInt(bound[1]);
        mUpperBoundHr = Integer.parseInt(bound[2]);
        mLowerBoundHr = Integer.parseInt(bound[3]);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_record_data, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mTime = view.findViewById(R.id.time);
        viewHolder.mSpO2 = view.findViewById(R.id.spo2_value);
        viewHolder.mHR = view.findViewById(R.id.hr_value);
        // The colors are stored on the adapter, not the holder, and onBindViewHolder reads them,
        // so binding relies on RecyclerView creating a holder before it binds one.
        colorWarning = parent.getResources().getColor(R.color.watermelon);
        colorNormal = parent.getResources().getColor(R.color.pinkish_grey);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordDetailData row = mRecords.get(position);
        holder.mTime.setText(row.getTime());

        // Bounds are exclusive limits: with a lower bound of 90 and an upper bound of 100, an SpO2
        // of 89 gets the warning color, while 90 and 100 stay normal.
        if(row.getSpO2()>mUpperBoundSpO2 || row.getSpO2()<mLowerBoundSpO2)
            holder.mSpO2.setTextColor(colorWarning);
        else
            holder.mSpO2.setTextColor(colorNormal);
        holder.mSpO2.setText(String.valueOf(row.getSpO2()));

        if(row.getHR()>mUpperBoundHr || row.getHR()<mLowerBoundHr)
            holder.mHR.setTextColor(colorWarning);
        else
            holder.mHR.setTextColor(colorNormal);
        holder.mHR.setText(String.valueOf(row.getHR()));
    }

    @Override
    public int getItemCount() {
        return (mRecords != null)?mRecords.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTime;
        private TextView mSpO2;
        private TextView mHR;


        private ViewHolder (View view){
            super(view);
        }
    }

    public void setData(List<RecordDetailData> data) {
        mRecords = data;
        notifyDataSetChanged();
    }
}
