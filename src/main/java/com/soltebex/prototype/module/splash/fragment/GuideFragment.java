/*
 * One page of the first-run guide: it shows a single image loaded with Glide and optionally an
 * enter button. SplashActivity builds the pages through newInstance, which stores the image
 * resource and the button flag as fragment arguments. Pressing enter opens ChooseUserTypeActivity
 * and finishes the hosting activity.
 */
package com.soltebex.prototype.module.splash.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltebex.prototype.R;
import com.soltebex.prototype.module.splash.activity.ChooseUserTypeActivity;

public class GuideFragment extends Fragment {
    private int imageResId;
    private boolean showEnter = false;

    public static GuideFragment newInstance(int imageResId, boolean showEnter) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle args = new Bundle();
        // These keys are read back in onCreateView. Because the values travel in the arguments
        // bundle, they survive the fragment being recreated.
        args.putInt("key_1", imageResId);
        args.putBoolean("key_2", showEnter);
        guideFragment.setArguments(args);
        return guideFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivGuide);
        TextView enterView = (TextView) view.findViewById(R.id.tvEnter);
        // Without arguments, the fields keep their defaults: imageResId 0 and showEnter false.
        if (getArguments() != null) {
            imageResId = getArguments().getInt("key_1");
            showEnter = getArguments().getBoolean("key_2");
        }
        Glide.with(getContext()).load(imageResId).into(imageView);
        // Visibility is only ever raised to VISIBLE here; when showEnter is false, the button
        // keeps whatever visibility the layout gives it.
        if (showEnter) {
            enterView.setVisibility(View.VISIBLE);
        }
        enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first makes further taps do nothing while the next screen
                // starts and the host finishes.
                enterView.setClickable(false);
                ChooseUserTypeActivity.start(getActivity());
                getActivity().finish();
            }
        });
        return view;
    }
}
