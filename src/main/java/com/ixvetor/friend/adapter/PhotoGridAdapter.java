/*
 * Shows local photos as grid thumbnails loaded from file URIs. In display mode 2 it also reads
 * each photo's rotation while binding the row. When that rotation is non-zero, it decodes a
 * reduced copy of the image, turns it upright and passes it to AppHelper.saveBitmap under the same
 * path, all before the thumbnail is loaded from that path.
 */
package com.ixvetor.friend.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvetor.friend.image.DensityUtil;
import com.ixvetor.friend.image.ImageUtils;
import com.ixvetor.friend.image.PhotoManager;
import com.ixvetor.friend.model.Photo;
import com.ixvetor.jszx.R;
import com.ixvetor.jszx.adapter.AbstractListAdapter;
import com.ixvetor.jszx.util.AppHelper;

import java.util.List;

public final class PhotoGridAdapter extends AbstractListAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<Photo> photos;

    private View headerView;

    private View footerView;

    /**
     * Only the value 2 turns on the rotation step in getView; any other value just loads the
     * thumbnail.
     */
    private int displayMode;

    public PhotoGridAdapter(Context context, List<Photo> photos,
                            View headerView, View footerView, int displayMode) {
        super();
        this.context = context;
        this.photos = photos;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.headerView = headerView;
        this.footerView = footerView;
        this.displayMode = displayMode;
    }

    @Override
    public final int getCount() {
        return this.photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        PhotoGridViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PhotoGridViewHolder();
            convertView = this.inflater.inflate(R.layout.gridview_photo_item,
                    null);
            viewHolder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.photo_thumbnail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoGridViewHolder) convertView.getTag();
        }
        // This runs inside getView, so the decode, rotate and save happen each time such a row is
        // bound, on the UI thread that calls getView.
        if (this.displayMode == 2) {
            int degree = ImageUtils.readImageRotation(this.photos.get(position)
                    .getImagePath());
            if (degree != 0) {
                Context ctx = this.context;
                String imagePath = this.photos.get(position).getImagePath();
                // Decode bounds first to pick a sample size, then decode the bitmap
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                // The sample size is computed from the bounds alone, so the second decode loads a
                // reduced bitmap. For example, a sample size of 2 halves each side, turning a
                // 4000×3000 photo into 2000×1500.
                options.inSampleSize = ImageUtils.calculateInSampleSize(options);
                Log.d("test", "" + DensityUtil.dpToPx(ctx, 60.0F));
                options.inJustDecodeBounds = false;
                Bitmap bm = BitmapFactory.decodeFile(imagePath, options);
                Bitmap newbm = null;
                // If decoding returns null, newbm stays null and no rotation is attempted.
                if (bm == null)
                    newbm = null;
                else {
                    int w = bm.getWidth();
                    int h = bm.getHeight();
                    Matrix matrix = new Matrix();
                    // createBitmap sizes its result to the rotated bounds, with filtering on. For
                    // 90 degrees, a 2000×1500 bitmap becomes 1500×2000.
                    matrix.postRotate(degree);
                    newbm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
                }
                // The rotated bitmap goes to saveBitmap under the original path before the loader
                // reads that path below.
                AppHelper.saveBitmap(this.photos.get(position).getImagePath(),
                        newbm);
            }
        }
        // In every mode the thumbnail is loaded from the image path as a file URI, using
        // rgb565ExactOptions.
        imageLoader.displayImage(PhotoManager.toFileUri(this.photos.get(position).getImagePath()), viewHolder.thumbnail, rgb565ExactOptions);
        return convertView;
    }
}
