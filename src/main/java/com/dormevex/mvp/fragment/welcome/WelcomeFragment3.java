/*
 * Welcome page fragment that inflates fragment_welcome3 and wires its btn_experience button. A tap
 * opens the login screen through the route "/app/LoginActivity" and then finishes the hosting
 * activity.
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
import com.jason.commonsdk.utils.Utils;

public class WelcomeFragment3 extends Fragment {

    public static WelcomeFragment3 newInstance() {
        return new WelcomeFragment3();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome3, container, false);
        view.findViewById(R.id.btn_experience).setOnClickListener(v -> {
            Utils.navigation(getActivity(), "/app/LoginActivity");
            // Finishing the host activity takes the welcome screens off the back stack, so
            // pressing back on the login screen does not return here.
            getActivity().finish();
        });
        return view;
    }
}
