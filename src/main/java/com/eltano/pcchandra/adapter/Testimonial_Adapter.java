/*
 * Feeds a ViewPager one page per testimonial. Each page shows the comment, the author's name
 * prefixed with "~ " and a star rating. As in a standard PagerAdapter, the inflated page view is
 * returned as its own key and removed again in destroyItem.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.TestimonialSetGet;

import java.util.ArrayList;

public class Testimonial_Adapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;

    // Testimonials shown by the pager
    private ArrayList<TestimonialSetGet> testimonials;


    public Testimonial_Adapter(Context context, ArrayList<TestimonialSetGet> testimonials) {

        this.context = context;
        this.testimonials = testimonials;
        inflater = LayoutInflater.from(context);
    }

    // Returns the size of our slider lists
    @Override
    public int getCount() {
        return testimonials.size();
    }

    // Inflate testimonialrow and setup UI components
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the page is attached to the container explicitly before
        // returning.
        View imageLayout = inflater.inflate(R.layout.testimonialrow, view, false);

        assert imageLayout != null;

        TextView tvcomment = (TextView) imageLayout
                .findViewById(R.id.tvcomment);
        TextView tvname = (TextView) imageLayout
                .findViewById(R.id.tvname);

        tvcomment.setText(testimonials.get(position).getComment());
        // A name "Asha" is shown as "~ Asha".
        tvname.setText("~ "+testimonials.get(position).getName());


        ImageView ivProfilePicture=(ImageView)imageLayout.findViewById(R.id.iv_profile_picture);
        RatingBar rating_bar=(RatingBar)imageLayout.findViewById(R.id.rating_bar);
        // The star value must be numeric text: "4.5" fills four and a half stars, while
        // non-numeric text throws NumberFormatException.
        rating_bar.setRating(Float.valueOf( testimonials.get(position).getStar()));
        // Appends the page at the end of the container's children.
        view.addView(imageLayout);

        return imageLayout;
    }

    // returns true if View and Object are same , false otherwise
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    // Remove a page when it goes out of screen
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // No state to restore
    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {

    }

    // No state is saved
    @Override
    public Parcelable saveState() {
        return null;
    }
}
