/*
 * RecyclerView adapter for a packing list: each row shows an item name, a count with plus and
 * minus buttons, and a check icon. The buttons change the count and isSelect fields of beans in
 * the list passed in, so the caller's list holds the current state. Each change rebinds only its
 * own row.
 */
package com.galtalio.module_travel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.galtalio.module_travel.R;
import com.galtalio.module_travel.bean.TravelGoodsBean;
import com.galtalio.module_travel.databinding.ItemTravelGoodsBinding;

import java.util.List;

public class TravelGoodsAdapter extends RecyclerView.Adapter<TravelGoodsAdapter.MyViewHolder> {
    List<TravelGoodsBean> travelGoodsBeans;
    OnTravelGoodsListener listener;

    public TravelGoodsAdapter(List<TravelGoodsBean> travelGoodsBeans) {
        this.travelGoodsBeans = travelGoodsBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTravelGoodsBinding binding = ItemTravelGoodsBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TravelGoodsBean travelGoodsBean = travelGoodsBeans.get(position);
        holder.binding.tvCount.setText(String.valueOf(travelGoodsBean.count));
        holder.binding.tvGoodsName.setText(travelGoodsBean.name);
        // The icon follows isSelect: the sel image when checked, otherwise the nor image.
        holder.binding.ivSelect.setImageResource(travelGoodsBean.isSelect?R.mipmap.btn_dabaowupin_sel:R.mipmap.btn_dabaowupin_nor);
        holder.binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is changed, then only this row is rebound to show the new count.
                travelGoodsBean.count++;
                notifyItemChanged(position);
            }
        });

        holder.binding.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below zero. At 1 a tap makes it 0; at 0 a further tap only
                // shows a toast and leaves the count unchanged.
                if (travelGoodsBean.count == 0){
                    ToastUtils.showShort("请先添加该物品!");
                    return;
                }
                travelGoodsBean.count--;
                notifyItemChanged(position);
            }
        });

        holder.binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking is separate from the count, so an item can be checked with a count of
                // 0.
                travelGoodsBean.isSelect = !travelGoodsBean.isSelect;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        if (travelGoodsBeans != null){
            return travelGoodsBeans.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<TravelGoodsBean> travelGoodsBeans){
        this.travelGoodsBeans = travelGoodsBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ItemTravelGoodsBinding binding;

        public MyViewHolder(ItemTravelGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnTravelGoodsListener(OnTravelGoodsListener listener){
        this.listener = listener;
    }
    /**
     * Callback that receives the whole goods list.
     */
    public interface OnTravelGoodsListener{
        void onTravelGoods(List<TravelGoodsBean> travelGoodsBeans);
    }
}
