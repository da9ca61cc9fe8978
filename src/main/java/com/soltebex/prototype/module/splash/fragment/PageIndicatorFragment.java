/*
 * Shows one guide page: an image loaded with Glide from a resource id and, when flagged as last,
 * an enter button that opens ChooseUserTypeActivity and finishes the host activity. newInstance
 * packs both values into the arguments bundle, which onCreateView reads back.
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

public class PageIndicatorFragment extends Fragment {

    private static final String EXTRA_RES_ID = "res_id";
    private static final String EXTRA_IS_LAST = "is_last";
    private int mResID;
    private boolean mIsLast = false;

    public PageIndicatorFragment() {
    }

    /**
     * Passing the values through setArguments rather than through constructor fields lets them
     * survive the system recreating the fragment.
     */
    public static PageIndicatorFragment newInstance(int imageRes, boolean isLast) {
        PageIndicatorFragment fragment = new PageIndicatorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_RES_ID, imageRes);
        bundle.putBoolean(EXTRA_IS_LAST, isLast);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator, container, false);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_guide_bg);
        final TextView btnEnter = (TextView) view.findViewById(R.id.tv_guide_enter);
        // Without arguments, the resource id stays 0 and the page is treated as not last.
        if (getArguments() != null) {
            mResID = getArguments().getInt(EXTRA_RES_ID);
            mIsLast = getArguments().getBoolean(EXTRA_IS_LAST);
        }
        Glide.with(getContext()).load(mResID).into(ivBg);
        // Only the last page makes the button visible; otherwise it keeps whatever visibility the
        // layout gives it.
        if (mIsLast) {
            btnEnter.setVisibility(View.VISIBLE);
        }
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling clicks first stops a quick second tap from starting the next screen
                // twice.
                btnEnter.setClickable(false);
                ChooseUserTypeActivity.start(getActivity());
                getActivity().finish();
            }
        });
        return view;
    }
}
