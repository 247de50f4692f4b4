/*
 * Welcome page fragment that inflates fragment_welcome without attaching it to the container,
 * because the fragment manager adds the returned view itself. It keeps no state and sets no
 * listeners.
 */
package com.dormevex.mvp.fragment.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevex.R;

public class WelcomeFragment extends Fragment {

    /**
     * Factory with no arguments; the fragment needs none.
     */
    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }
}
