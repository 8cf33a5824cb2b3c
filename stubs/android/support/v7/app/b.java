package android.support.v7.app;

/**
 * Stand-in for the support library's older AppCompat activity under its shortened name.
 */
public class b extends d {
}
