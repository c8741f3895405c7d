// Stand-in for Material's TextInputLayout: a text field with an end icon that shows or hides a password.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndCompoundLayout endLayout;
    public EditText editText;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        endLayout = new EndCompoundLayout(context);
        // Every layout here gets the show-or-hide icon, while Material adds it only when the end
        // icon mode is password toggle.
        endLayout.endIconView.setOnClickListener(v -> togglePassword());
        super.addView(endLayout.endIconView, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // The text field goes before the end icon.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The field goes straight into this row, while Material nests it inside an inner frame.
        if (child instanceof EditText) {
            editText = (EditText) child;
            index = indexOfChild(endLayout.endIconView);
        }
        super.addView(child, index, params);
    }

    void togglePassword() {
        if (editText == null) {
            return;
        }
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
        endLayout.endIconView.setSelected(hidden);
    }

    public static class EndCompoundLayout {
        // The end icon.
        public final ImageButton endIconView;

        EndCompoundLayout(Context context) {
            endIconView = new ImageButton(context);
            endIconView.setImageResource(android.R.drawable.ic_menu_view);
        }
    }
}
