/*
 * Turns each string in its list into a result row that shows an image loaded by Picasso and some
 * HTML-formatted text. A long press on the row opens a link in a browser. Each item packs three
 * fields, image URL, link URL and HTML text, into one string separated by '!'.
 */
package service.career.nam.careerservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import service.career.nam.careerservice.R;

public class CustomResultsAdapter extends ArrayAdapter<String> {

    public CustomResultsAdapter(Context context, ArrayList<String> data) {
        super(context, R.layout.custom_result, data);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        View customView = LayoutInflater.from(getContext())
                .inflate(R.layout.custom_result, parent, false);

        // Get the data item for this position
        String singleData = getItem(position);
        assert singleData != null;

        // Item format: image URL, link URL and HTML text separated by '!'
        final String[] imgText = singleData.split("!",3);

        TextView customText = customView.findViewById(R.id.resultextView);

        ImageView dataImage = customView.findViewById(R.id.resultImageView);

        // The text field is index 2, so an item with fewer than two '!' throws here. The split
        // limit of 3 keeps any later '!' inside the text, e.g. "a!b!c!d" gives text "c!d".
        customText.setText(Html.fromHtml(imgText[2]));

        // Picasso loads the image asynchronously into the row's ImageView from the first field.
        Picasso.with(getContext()).load(imgText[0]).into(dataImage);

        customView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The second field is parsed as the link and handed to whatever app handles
                // ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(imgText[1]));
                getContext().startActivity(browserIntent);
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the row can still run.
                return false;
            }
        });

        return customView;
    }
}
