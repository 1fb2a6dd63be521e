package sybeto.huozhu.core.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /** The live activities, oldest first (BaseActivity adds and drops each). */
    public static List<Activity> activities = new ArrayList<>();
}
