/*
 * Receives the notice list request that NoticeListFragment starts and writes the result straight
 * into that fragment's public fields. It stores the body, builds a new adapter over it and
 * attaches that adapter to the recycler view. Failed and empty results end in a toast instead.
 */
package app.notice;

import android.view.View;
import android.widget.Toast;

import app.reseller.core.data.model.Notice;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the notice list after the fetch. The progress bar is hidden first on every outcome,
 * success or failure, unless the page cancelled the call when it was left.
 */
public class NoticeListCallback implements Callback<List<Notice>> {

    public final NoticeListFragment noticeListFragment;


    public NoticeListCallback(NoticeListFragment noticeListFragment) {
        this.noticeListFragment = noticeListFragment;
    }

    @Override
    public void onResponse(Call<List<Notice>> call, Response<List<Notice>> response) {
        noticeListFragment.progressBar.setVisibility(View.GONE);
        if(!response.isSuccessful()){
            Toast.makeText(noticeListFragment.requireActivity(), "Request not success!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The body replaces the fragment's initial empty list, but the adapter made in
        // onCreateView still points at the old list; that is why a new adapter is attached below.
        noticeListFragment.notices = response.body();
        // Null and empty bodies both count as no notices; for example a 2xx reply of an empty
        // array toasts and leaves the empty list on screen.
        if(noticeListFragment.notices!=null  && noticeListFragment.notices.size() !=0){
            noticeListFragment.adapter = new NoticeAdapter(noticeListFragment.notices);
            noticeListFragment.recyclerView.setAdapter(noticeListFragment.adapter);
        }else{
            Toast.makeText(noticeListFragment.requireActivity(), "No Notice Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<Notice>> call, Throwable t) {
        // A cancelled call comes from onDestroyView; returning early keeps requireActivity and the
        // views from being used after the page is gone.
        if (call.isCanceled()) {
            return;
        }
        noticeListFragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(noticeListFragment.requireActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
