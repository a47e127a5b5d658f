/*
 * RecyclerView adapter that shows diary entries. Each row shows the day number, year/month, title,
 * text, the hour and weekday of the creation time, and the image if there is one. The list comes
 * from setData and may be null until then, which counts as zero rows. A tap or long press on a row
 * passes its DiaryEntity to the one listener set through setOnItemClickListener.
 */
package com.galtalio.module_travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltabex.lib_data.entity.db.DiaryEntity;
import com.zaltabex.lib_pictureselect.utils.GlideLoadUtils;
import com.galtalio.module_travel.databinding.ItemDiaryListBinding;
import com.galtalio.module_travel.util.TimeUtils;

import java.util.List;

public class DiaryListAdapter extends RecyclerView.Adapter<DiaryListAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so outside changes to the list show only after setData or a
     * notify call.
     */
    List<DiaryEntity> diaryEntities;
    OnItemClickListener listener;

    public DiaryListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDiaryListBinding binding = ItemDiaryListBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position indexes diaryEntities directly, so the list must not shrink unless the adapter
        // is notified.
        DiaryEntity diaryEntity = diaryEntities.get(position);
        holder.binding.tvContent.setText(diaryEntity.getContent());
        holder.binding.tvTitle.setText(diaryEntity.getTitle());
        holder.binding.tvDay.setText(String.valueOf(diaryEntity.getDay()));
        // Year and month are joined without padding, so month 5 shows as "5", not "05".
        holder.binding.tvYear.setText(diaryEntity.getYear() + "/" + diaryEntity.getMonth());
        // create_time is stored in milliseconds; dividing by 1000 gives the seconds these
        // TimeUtils helpers receive, e.g. 1,700,000,000,000 ms becomes 1,700,000,000.
        holder.binding.tvTime.setText(TimeUtils.parseHourLong(diaryEntity.getCreate_time()/1000));
        holder.binding.tvWeek.setText(TimeUtils.getWeek(diaryEntity.getCreate_time()/1000));
        // Entries without an image path skip the load and clear what a recycled row showed.
        if(!TextUtils.isEmpty(diaryEntity.getPath())){
            GlideLoadUtils.load(context,diaryEntity.getPath(),holder.binding.ivPic);
        }else{
            Glide.with(context).clear(holder.binding.ivPic);
        }
        // Each bind sets new handlers that capture this row's entity, so a recycled holder never
        // reports an old entry.
        holder.binding.rlDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(diaryEntity);
                }

            }
        });

        holder.binding.rlDiary.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onItemLongClick(diaryEntity);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        if (diaryEntities != null){
            return diaryEntities.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference and redraws every row; passing null gives an empty list.
     */
    public void setData(List<DiaryEntity> diaryEntities){
        this.diaryEntities = diaryEntities;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final ItemDiaryListBinding binding;
        public MyViewHolder(ItemDiaryListBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Both gestures report the entity of the pressed row rather than its position.
     */
    public interface OnItemClickListener{
        void onItemClick(DiaryEntity diaryEntity);
        void onItemLongClick(DiaryEntity diaryEntity);
    }
}
