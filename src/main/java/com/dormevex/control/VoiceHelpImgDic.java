package com.dormevex.control;

import android.util.SparseIntArray;

import com.dormevex.R;

public class VoiceHelpImgDic {
    /**
     * Help entry type (voicehelp.txt) to drawable. get() returns 0 for an unlisted type.
     */
    public final static SparseIntArray voiceHelpImgMap = new SparseIntArray();
    static{
        voiceHelpImgMap.put(1, R.drawable.household_air_conditioner);
        voiceHelpImgMap.put(2, R.drawable.household_tv);
        voiceHelpImgMap.put(3, R.drawable.household_top_box);
        voiceHelpImgMap.put(4, R.drawable.voice_help_room);
        voiceHelpImgMap.put(5, R.drawable.voice_help_engine);
    }
}
