/*
 * Shows a chat conversation in a RecyclerView with two row layouts. Each ItemModel carries a view
 * type, 1001 for sent and 1002 for received, and an object that the holder casts to ChatModel to
 * display its content. getItemViewType reads the type from the model, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands the model's object to the holder's setData.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevex.R;
import com.dormevex.mvp.entity.ChatModel;
import com.dormevex.mvp.entity.ItemModel;
import com.jason.commonres.utils.LogUtil;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.BaseAdapter> {
    /**
     * The constructor replaces this with the caller's list, and addAll and clearButFirst change
     * that same list, so the caller's list changes with them.
     */
    private ArrayList<ItemModel> dataList = new ArrayList<>();


    public MessageAdapter(Context context, ArrayList<ItemModel> dataList) {
        super();
        this.dataList = dataList;
    }

    /**
     * Sends no notification, so the caller must call a notify method afterwards for the new items
     * to show.
     */
    public void addAll(ArrayList<ItemModel> dataList) {
        this.dataList.addAll(dataList);
    }

    /**
     * Empties the whole list, then refreshes every row.
     */
    public void clearButFirst() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseAdapter onCreateViewHolder(ViewGroup parent, int viewType) {

        // The type comes from getItemViewType, so each ItemModel.type is expected to be 1001 or
        // 1002.
        switch (viewType) {
            // 发送的消息
            case 1001: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_send, parent, false);
                return new ChatAViewHolder(root);
            }

            // 接收的消息
            case 1002: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_receive, parent, false);
                return new ChatBViewHolder(root);
            }

        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseAdapter holder, final int position) {
        // Marks the holder non-recyclable, so the RecyclerView does not put it back in the pool
        // for reuse by other positions.
        holder.setIsRecyclable(false);
        holder.setData(dataList.get(position).object);

        LogUtil.d("message", "dataList=" + dataList);
        LogUtil.d("message", "dataList---size9()=" + dataList.size());
        LogUtil.d("message", "data=" + dataList.get(position).object);

    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    /**
     * Base holder; its setData does nothing, and the two subclasses override it to fill their
     * TextView.
     */
    public class BaseAdapter extends RecyclerView.ViewHolder {

        public BaseAdapter(View itemView) {
            super(itemView);
        }

        void setData(Object data) {

        }
    }


    /**
     * Holder for sent messages (chat_send layout); setData requires a ChatModel, since the cast
     * fails for any other object.
     */
    private class ChatAViewHolder extends BaseAdapter {
        private TextView tv;

        public ChatAViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }

        @Override
        void setData(Object data) {
            super.setData(data);
            ChatModel chatModel = (ChatModel) data;
            tv.setText(chatModel.getContent());
            LogUtil.d("message", "contentaaa=" + chatModel.getContent());
        }
    }


    /**
     * Holder for received messages (chat_receive layout), with the same ChatModel requirement as
     * the sent holder.
     */
    private class ChatBViewHolder extends BaseAdapter {
        private TextView tv;

        public ChatBViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }

        @Override
        void setData(Object data) {
            super.setData(data);
            ChatModel chatModel = (ChatModel) data;
            tv.setText(chatModel.getContent());
            LogUtil.d("message", "contentbbb=" + chatModel.getContent());
        }
    }

}
