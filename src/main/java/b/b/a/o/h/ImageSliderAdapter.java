/*
 * Slider adapter that creates one full-size, center-cropped image view per URL and loads each
 * image with Picasso when its slide is bound.
 */
package b.b.a.o.h;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One slide for each image URL; one Picasso for the whole app loads the images.
 */
public class ImageSliderAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {

    /**
     * Built once from the application context and shared by every adapter, so it holds no
     * activity. The contexts passed to later constructors are not used for it.
     */
    private static Picasso picasso;

    public final List<String> imageUrls;

    public ImageSliderAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
    }

    @Override
    public int getCount() {
        // An empty URL list gives a slider with no slides.
        return imageUrls.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder, which wraps an
        // ImageView.
        picasso.load(imageUrls.get(position)).into((ImageView) viewHolder.itemView);
    }
}
