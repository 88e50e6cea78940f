/*
 * Shows website tiles in a two-column staggered grid, filled from the Firebase websites node
 * through a FirebaseRecyclerAdapter. The host activity must implement WebsiteLoader: each bound
 * tile asks it to pre-warm the tile's URL, and a tap asks it to open that URL in a Custom Tab. The
 * first bound child swaps the progress wheel for the grid, and a cancelled query shows the
 * no-internet panel, whose retry button builds a new adapter.
 */
package com.example.onlinewebsites.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.onlinewebsites.R;
import com.example.onlinewebsites.models.Website;
import com.example.onlinewebsites.network.FirebaseUtil;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.Picasso;

public class WebsitesFragment extends Fragment implements View.OnClickListener {

    private ProgressWheel mProgressWheel;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter<WebsiteViewHolder> mAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private WebsiteLoader mWebsiteLoader;

    public WebsitesFragment() {
    }

    public static WebsitesFragment newInstance() {

        Bundle bundle = new Bundle();
        WebsitesFragment fragment = new WebsitesFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement WebsiteLoader.
        mWebsiteLoader = (WebsiteLoader) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_websites, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // All views must be found before loading, since the adapter callbacks change their
        // visibility.
        initViews(view);
        loadWebsitesInfo();

    }

    private void initViews(View view) {

        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);

    }

    private void initProgressWheel(View view) {
        mProgressWheel = (ProgressWheel) view.findViewById(R.id.progressWheel);
    }

    private void initRecyclerView(View view) {

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Fixed size lets the RecyclerView skip a full relayout when the adapter's contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);

    }

    private void initNoInternetView(View view) {

        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        // The no-internet panel starts hidden; the retry button routes through onClick.
        mNoInternetLL.setVisibility(View.GONE);
        view.findViewById(R.id.retry_button_ripple_container).setOnClickListener(this);

    }

    /**
     * Builds a fresh adapter and query, then swaps the error panel back for the progress wheel;
     * the grid stays invisible until onFirstChildLoaded shows it again.
     */
    private void onRetryButtonClicked() {

        loadWebsitesInfo();
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.VISIBLE);

    }

    public void loadWebsitesInfo() {

        // Relies on the views from initViews, so it works only after onViewCreated.
        Query websitesQuery = FirebaseUtil.getWebsitesRef();
        mAdapter = getFirebaseRecyclerAdapter(websitesQuery);
        mRecyclerView.setAdapter(mAdapter);

    }

    private FirebaseRecyclerAdapter<Website, WebsiteViewHolder> getFirebaseRecyclerAdapter(Query query) {

        return new FirebaseRecyclerAdapter<Website, WebsiteViewHolder>(Website.class, R.layout.grid_item_website,
                WebsiteViewHolder.class, query) {
            @Override
            public void populateViewHolder(WebsiteViewHolder websiteViewHolder, Website website, int position) {
                // Only the child at position 0 ends the loading state; rebinding it later just
                // repeats the same visibility changes.
                if (position == 0) {
                    onFirstChildLoaded();
                }
                setupWebsite(websiteViewHolder, website, position);
            }

            @Override
            public void onViewRecycled(WebsiteViewHolder holder) {
                super.onViewRecycled(holder);
            }

            @Override
            protected void onCancelled(DatabaseError error) {
                couldNotLoadWebsitesInfo();
            }
        };


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;

            default:
                break;

        }

    }

    private void setupWebsite(WebsiteViewHolder holder, final Website website, int position) {

        String imageUrl = website.getWebsite_image();
        Picasso.with(getActivity()).load(imageUrl).into(holder.websiteImageView);
        // Called on every bind, so each tile that comes into view hints its URL to the host in
        // advance.
        mWebsiteLoader.mayLaunchUrl(website.getWebsite_url());

        // A new listener per bind captures the current Website, so a recycled tile opens the URL
        // it now shows.
        holder.websiteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mWebsiteLoader.openCustomTab(website.getWebsite_url());

            }
        });

    }

    private void onFirstChildLoaded() {

        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressWheel.setVisibility(View.GONE);
        mConnectionContainer.setVisibility(View.GONE);

    }

    public void couldNotLoadWebsitesInfo() {

        // INVISIBLE rather than GONE keeps the grid's space in the layout while the error panel is
        // shown.
        mConnectionContainer.setVisibility(View.VISIBLE);
        mNoInternetLL.setVisibility(View.VISIBLE);
        mProgressWheel.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.INVISIBLE);

    }

    /**
     * Public and static so FirebaseRecyclerAdapter can create it by reflection through its View
     * constructor.
     */
    public static class WebsiteViewHolder extends RecyclerView.ViewHolder {

        public ImageView websiteImageView;

        public WebsiteViewHolder(View itemView) {
            super(itemView);
            websiteImageView = (ImageView) itemView.findViewById(R.id.websiteImageView);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Contract the host activity fulfils: mayLaunchUrl hints a URL ahead of a tap, and
     * openCustomTab opens it.
     */
    public interface WebsiteLoader {

        void mayLaunchUrl(String url);

        void openCustomTab(String url);

    }
}
