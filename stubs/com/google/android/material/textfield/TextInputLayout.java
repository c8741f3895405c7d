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
    public final EndLayout f;
    public EditText editText;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new EndLayout(context);
        f.j.setOnClickListener(v -> togglePassword());
        super.addView(f.j, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // The text field goes before the end icon.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            index = indexOfChild(f.j);
        }
        super.addView(child, index, params);
    }

    void togglePassword() {
        if (editText == null) {
            return;
        }
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
        f.j.setSelected(hidden);
    }

    public static class EndLayout {
        // The end icon.
        public final ImageButton j;

        EndLayout(Context context) {
            j = new ImageButton(context);
            j.setImageResource(android.R.drawable.ic_menu_view);
        }
    }
}
