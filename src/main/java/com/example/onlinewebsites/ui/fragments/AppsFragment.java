/*
 * Shows a vertical list of promoted apps read live from the Firebase node whose URL is in a string
 * resource. onViewCreated first finds the views and gives the RecyclerView a layout manager, then
 * getData builds a FirebaseRecyclerAdapter that binds each AppInfo through AppViewHolder. The
 * mLoadingData flag makes the first bound row hide the connection container, and onDestroy
 * releases the adapter's database listener.
 */
package com.example.onlinewebsites.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.onlinewebsites.R;
import com.example.onlinewebsites.models.AppInfo;
import com.example.onlinewebsites.ui.adapters.AppViewHolder;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.pnikosis.materialishprogress.ProgressWheel;

public class AppsFragment extends Fragment {

    private FirebaseRecyclerAdapter<AppInfo, AppViewHolder> mAppsAdapter;
    private RecyclerView mAppsRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private DatabaseReference mDatabase;
    private RelativeLayout mAppsConnectionContainer;
    private LinearLayout mNoInternetLL;
    private ProgressWheel mProgressWheel;
    /**
     * True until the first row is bound; getData resets it so a fresh load hides the connection
     * container again.
     */
    boolean mLoadingData = true;

    public static AppsFragment newInstance() {

        Bundle bundle = new Bundle();
        AppsFragment fragment = new AppsFragment();
        // An empty argument bundle; the fragment reads no arguments.
        fragment.setArguments(bundle);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to container here, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Views must be found before getData, which hands the adapter to mAppsRecyclerView.
        initViews();
        getData();

    }

    private void initViews() {
        // getView returns the view from onCreateView here, because this runs from onViewCreated.
        View view = getView();
        initNoInternetView(view);
        initProgressWheel(view);
        initRecyclerView();
    }

    private void initNoInternetView(View view) {
        mAppsConnectionContainer = (RelativeLayout) view.findViewById(R.id.appsConnectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
    }

    private void initProgressWheel(View view) {
        mProgressWheel = (ProgressWheel) view.findViewById(R.id.progressWheel);
    }

    private void initRecyclerView() {

        mAppsRecyclerView = (RecyclerView) getView().findViewById(R.id.apps_recycler_view);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mAppsRecyclerView.setLayoutManager(mLayoutManager);

    }

    private void getData() {

        mLoadingData = true;
        mDatabase = FirebaseDatabase.getInstance().getReference();

        Query queryRef = FirebaseDatabase.getInstance().getReferenceFromUrl(getString(R.string.firebase_database_apps_node_url));

        // Maps each child of the query node to an AppInfo and inflates list_item_app rows into
        // AppViewHolder instances.
        mAppsAdapter = new FirebaseRecyclerAdapter<AppInfo, AppViewHolder>(AppInfo.class, R.layout.list_item_app, AppViewHolder.class, queryRef) {
            @Override

            public void populateViewHolder(AppViewHolder viewHolder, AppInfo app, int position) {
                // Only the first populate call after getData hides the loading container; later
                // binds skip it.
                if (mLoadingData) onFirstItemLoaded();
                viewHolder.bindToAppInfo(getActivity(), app, position);
            }
        };

        mAppsRecyclerView.setAdapter(mAppsAdapter);

    }

    private void onFirstItemLoaded() {
        mLoadingData = false;
        mAppsConnectionContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created; cleanup detaches the adapter from its query so no
        // more database events arrive.
        if (mAppsAdapter != null) mAppsAdapter.cleanup();
    }

}
