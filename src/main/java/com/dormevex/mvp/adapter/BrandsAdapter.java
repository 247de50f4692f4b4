/*
 * Lists brands in a RecyclerView and shows a section label above the first row of each run of
 * equal index values. Each row inflates the layout id given to the constructor. A tap on a row's
 * name area hands the wrapped Brand to the registered listener.
 */
package com.dormevex.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.mvp.entity.CusBrandBean;
import com.calvirio.sdk.model.Brand;

import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.BrandsViewHolder> {

    /**
     * Equal index values should sit next to each other in this list, because each row's header is
     * decided by comparing it only with the row above.
     */
    private List<CusBrandBean> brands;
    private OnItemChildClickListener onItemChildClickListener;
    private int layoutId;

    public BrandsAdapter(List<CusBrandBean> brands, int layoutId) {
        this.brands = brands;
        this.layoutId = layoutId;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener){
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onChildClick(Brand brand);
    }

    @Override
    public BrandsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new BrandsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandsViewHolder holder, int position) {
        CusBrandBean brand = brands.get(position);
        // A header shows on the first row and wherever the index differs from the row above, so
        // indexes A, A, B put headers on rows 0 and 2. The GONE branch is needed because holders
        // are recycled and may still show an earlier header.
        if (position == 0 || !brand.getIndex().equals(brands.get(position - 1).getIndex())) {
            holder.sectionName.setVisibility(View.VISIBLE);
            holder.sectionName.setText(brand.getIndex());
        } else {
            holder.sectionName.setVisibility(View.GONE);
        }
        holder.brandsName.setText(brand.getBrand().getName());
        holder.brandsNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the Brand held inside the bean, not the CusBrandBean itself.
                onItemChildClickListener.onChildClick(brand.getBrand());
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    class BrandsViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionName;
        public TextView brandsName;
        public RelativeLayout brandsNameLayout;

        public BrandsViewHolder(View itemView) {
            super(itemView);
            sectionName = (TextView) itemView.findViewById(R.id.section_name);
            brandsName = (TextView) itemView.findViewById(R.id.brands_name);
            brandsNameLayout = (RelativeLayout) itemView.findViewById(R.id.brands_name_layout);
        }
    }
}
