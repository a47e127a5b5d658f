/*
 * RecyclerView adapter for a single-choice list of options, each with a name and a normal and a
 * selected icon. The selection is kept in each bean's isSelect flag inside the shared list. A tap
 * clears every flag, sets the tapped one, redraws all rows and reports the position to the
 * listener.
 */
package com.galtalio.module_travel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_travel.bean.OptionListBean;
import com.galtalio.module_travel.databinding.ItemOptionListBinding;

import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.MyViewHolder> {
    /**
     * Must not be null, since getItemCount reads its size without a check.
     */
    List<OptionListBean> listBeans;
    OnItemClickListener listener;

    public OptionListAdapter(List<OptionListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOptionListBinding binding = ItemOptionListBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OptionListBean bean = listBeans.get(position);
        holder.binding.ivRes.setImageResource(bean.resNor);
        holder.binding.tvName.setText(bean.optionName);
        if (bean.isSelect) {
            holder.binding.ivRes.setImageResource(bean.resSel);
        } else {
            holder.binding.ivRes.setImageResource(bean.resNor);
        }
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one option selected. Tapping the option
                // that is already selected keeps it selected and still notifies the listener.
                for (OptionListBean optionListBean : listBeans) {
                    optionListBean.isSelect = false;
                }
                bean.isSelect = true;
                // A full refresh is needed because the previously selected row, wherever it is,
                // must switch back to its normal icon.
                notifyDataSetChanged();
                // Reports the position captured at bind time, which matches the row while the list
                // is not reordered without a notify.
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setData(List<OptionListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final ItemOptionListBinding binding;

        public MyViewHolder(ItemOptionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the index of the newly selected option.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
