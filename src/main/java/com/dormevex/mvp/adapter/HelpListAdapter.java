/*
 * Fills each help row with its title, its text and an image chosen by the entry's type.
 */
package com.dormevex.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.control.VoiceHelpImgDic;
import com.dormevex.mvp.entity.VoiceHelpBean;

public class HelpListAdapter extends BaseQuickAdapter<VoiceHelpBean.HelpContentBean, BaseViewHolder> {
    private static final String TAG = "HelpListAdapter";

    public HelpListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, VoiceHelpBean.HelpContentBean item) {

        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.text,item.getText());
        // The row image depends only on the entry's type, looked up in voiceHelpImgMap; title and
        // text come straight from the entry.
        helper.setImageResource(R.id.img, VoiceHelpImgDic.voiceHelpImgMap.get(item.getType()));

    }

}
