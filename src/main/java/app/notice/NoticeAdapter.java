/*
 * Binds a list of Notice objects to rows inflated from notice_item, one row per entry showing its
 * date and text. The list reference is kept as given, so later changes to that list only appear
 * after the adapter is notified.
 */
package app.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reseller.core.data.model.Notice;

import com.welvario.reseller.R;

import java.util.List;

/**
 * Declared as a raw RecyclerView.Adapter, so holders arrive as the base type and are cast back in
 * onBindViewHolder.
 */
public class NoticeAdapter extends RecyclerView.Adapter {

    public List<Notice>notices;

    public class NoticeViewHolder extends RecyclerView.ViewHolder{
        public TextView dateView;
        public TextView noticeView;



        public NoticeViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.noticedate);
            noticeView = itemView.findViewById(R.id.notice);


        }

    }


    public NoticeAdapter(List<Notice> notices) {
        this.notices = notices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notice_item, parent, false);

        return new NoticeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates NoticeViewHolder.
        NoticeViewHolder noticeViewHolder = (NoticeViewHolder)holder;
        Notice notice = notices.get(position);

        noticeViewHolder.dateView.setText(notice.getDate());
        noticeViewHolder.noticeView.setText(notice.getNotice());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException in size().
        if(notices==null || notices.size()==0){
            return 0;
        }
        return notices.size();
    }
}
