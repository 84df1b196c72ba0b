// Stand-in for the one-key log-in SDK's page configuration (obfuscated build, class s0.b, built with
// its builder s0.b.b_2): holds what m0.AuthActivity draws. Only the setters the code calls.
package s0;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public final class b {
    /** Called when a custom view is tapped. */
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    /** A view the app adds to the page. */
    public static final class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean flag;
        public final CustomViewListener listener;

        CustomView(View view, boolean finishOnClick, boolean flag, CustomViewListener listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.flag = flag;
            this.listener = listener;
        }
    }

    // the masked number: colour, size (sp), distance from the top (dp)
    public int numberColor = Color.BLACK;
    public int numberSize = 18;
    public int numberOffsetY = 200;
    // the log-in button: background, text colour, size (sp), distance from the top (dp)
    public Drawable loginBtnBackground;
    public int loginBtnTextColor = Color.WHITE;
    public int loginBtnTextSize = 16;
    public int loginBtnOffsetY = 260;
    // the consent box: drawables, size (dp), margins right/top (dp), initial state
    public Drawable checkedImg;
    public Drawable uncheckedImg;
    public int checkboxWidth = 16;
    public int checkboxHeight = 16;
    public int checkboxMarginRight = 6;
    public int checkboxMarginTop = 0;
    public boolean privacyChecked;
    // the agreement: the two links, the text around them, colours, size (sp), distance from the
    // bottom and the sides (dp)
    public String privacyOneName = "";
    public String privacyOneUrl = "";
    public String privacyTwoName = "";
    public String privacyTwoUrl = "";
    public String[] privacyText = {"", "", "", "", ""};
    public int privacyColor = Color.GRAY;
    public int privacyLinkColor = Color.BLUE;
    public int privacyTextSize = 12;
    public int privacyOffsetBottomY = 30;
    public int privacyMarginX = 30;
    // shown when log-in is tapped without consent
    public Toast privacyToast;
    // page enter/exit animations (anim resource names)
    public String enterAnim;
    public String exitAnim;
    public final List<CustomView> customViews = new ArrayList<>();
    // flags whose meaning the code gives no hint of, kept as set
    public boolean p1, y1, m2, a2, v1, q1, h2, d2, f2;

    private b() {}

    /** Builds a configuration; K1() hands it out. */
    public static final class b_2 {
        private final b c = new b();

        public b_2 P1(boolean v) { c.p1 = v; return this; }
        public b_2 Y1(boolean v) { c.y1 = v; return this; }
        public b_2 m2(boolean v) { c.m2 = v; return this; }
        public b_2 a2(boolean v) { c.a2 = v; return this; }
        public b_2 V1(boolean v) { c.v1 = v; return this; }
        public b_2 Q1(boolean v) { c.q1 = v; return this; }
        public b_2 h2(boolean v) { c.h2 = v; return this; }
        public b_2 d2(boolean v) { c.d2 = v; return this; }
        public b_2 f2(boolean v) { c.f2 = v; return this; }

        /** Number colour. */
        public b_2 b2(int color) { c.numberColor = color; return this; }
        /** Number text size (sp). */
        public b_2 c2(int sp) { c.numberSize = sp; return this; }
        /** Number distance from the top (dp). */
        public b_2 Z1(int dp) { c.numberOffsetY = dp; return this; }

        /** Log-in button text colour. */
        public b_2 W1(int color) { c.loginBtnTextColor = color; return this; }
        /** Log-in button text size (sp). */
        public b_2 X1(int sp) { c.loginBtnTextSize = sp; return this; }
        /** Log-in button distance from the top (dp). */
        public b_2 U1(int dp) { c.loginBtnOffsetY = dp; return this; }
        /** Log-in button background. */
        public b_2 T1(Drawable background) { c.loginBtnBackground = background; return this; }

        /** Adds a view to the page, drawn with the layout params it carries. */
        public b_2 J1(View view, boolean finishOnClick, boolean flag, CustomViewListener listener) {
            c.customViews.add(new CustomView(view, finishOnClick, flag, listener));
            return this;
        }

        /** Consent box drawable when ticked. */
        public b_2 S1(Drawable d) { c.checkedImg = d; return this; }
        /** Consent box drawable when unticked. */
        public b_2 n2(Drawable d) { c.uncheckedImg = d; return this; }
        /** Consent box size (dp). */
        public b_2 R1(int width, int height) { c.checkboxWidth = width; c.checkboxHeight = height; return this; }
        /** Consent box margins right and top (dp). */
        public b_2 o2(int right, int top) { c.checkboxMarginRight = right; c.checkboxMarginTop = top; return this; }
        /** Consent box initial state. */
        public b_2 j2(boolean checked) { c.privacyChecked = checked; return this; }

        /** Enter and exit animations, by anim resource name. */
        public b_2 L1(String enter, String exit) { c.enterAnim = enter; c.exitAnim = exit; return this; }

        /** Agreement row distance from the bottom (dp). */
        public b_2 g2(int dp) { c.privacyOffsetBottomY = dp; return this; }
        /** Agreement row margin left and right (dp). */
        public b_2 i2(int dp) { c.privacyMarginX = dp; return this; }
        /** Agreement text colour and link colour. */
        public b_2 M1(int normal, int link) { c.privacyColor = normal; c.privacyLinkColor = link; return this; }
        /** First link (name, url). */
        public b_2 N1(String name, String url) { c.privacyOneName = name; c.privacyOneUrl = url; return this; }
        /** Second link (name, url). */
        public b_2 O1(String name, String url) { c.privacyTwoName = name; c.privacyTwoUrl = url; return this; }
        /**
         * Agreement text: before the first link, between the links, before the carrier's terms,
         * after them, and at the end.
         */
        public b_2 k2(String before, String between, String beforeCarrier, String afterCarrier, String end) {
            c.privacyText = new String[]{before, between, beforeCarrier, afterCarrier, end};
            return this;
        }
        /** Agreement text size (sp). */
        public b_2 l2(int sp) { c.privacyTextSize = sp; return this; }
        /** Toast shown when log-in is tapped without consent. */
        public b_2 e2(Toast toast) { c.privacyToast = toast; return this; }

        public b K1() {
            return c;
        }
    }
}
