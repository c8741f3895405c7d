package clicks;

import android.content.Intent;
import android.view.View;

import com.drameto.sky.view.sky.app.FullScreenPictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;

/**
 * Kind 7: a tap on the picture of the day opens it full screen with its url (an empty one gets the viewer's error toast).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PictureOfTheDayActivity activity = (PictureOfTheDayActivity) target;
        if (activity.pictureUrl != null) {
            activity.startActivity(new Intent(activity, FullScreenPictureOfTheDayActivity.class).putExtra("pictureURL", activity.pictureUrl));
        }
    }
}
