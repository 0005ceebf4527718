/*
 * Lists notices fetched from the server. onCreateView sets up the recycler view with an adapter
 * over an empty list, shows the progress bar and enqueues the request. NoticeListCallback later
 * replaces the list and the adapter through this fragment's public fields. The running call is
 * kept so that onDestroyView can cancel it.
 */
package app.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reseller.core.data.model.Notice;
import app.reseller.core.data.model.RequestManager;

import com.welvario.reseller.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NoticeListFragment extends Fragment {

    public NoticeAdapter adapter;
    /**
     * Starts empty rather than null, so the first adapter has a list to show before the reply
     * arrives.
     */
    public List<Notice> notices = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public RequestManager requestManager;
    public View rootView;
    /**
     * Set each time the view is created and kept so that onDestroyView can cancel the request.
     */
    public Call<List<Notice>> call;


    public NoticeListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_notice, container, false);

        requestManager =  RequestManager.getMyinstance();

        recyclerView = rootView.findViewById(R.id.notice_recyclerview);
        progressBar = rootView.findViewById(R.id.notice_progressbar);

        progressBar.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // An adapter is attached at once so the list can lay out; the callback swaps in a new one
        // when data arrives.
        adapter = new NoticeAdapter(notices);
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);
        // A new Call is made each time the view is created, so a recreated view fetches the list
        // again.
        call = requestManager.getService().getNotices();
        call.enqueue(new NoticeListCallback(this));




        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply after leaving would reach a detached page; NoticeListCallback ignores it.
        call.cancel();
    }

}
