// Stand-in for the UI engine's system overlay style: bar colours and whether their icons are dark; null leaves one as it is.
package com.google.android.gms.internal.ads;

public class li0 {
    public final Integer statusBarColor;
    public final Boolean statusBarIconsDark;
    public final Integer navigationBarColor;
    public final Boolean navigationBarIconsDark;

    public li0(Integer statusBarColor, Boolean statusBarIconsDark, Integer navigationBarColor,
            Boolean navigationBarIconsDark) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconsDark = statusBarIconsDark;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarIconsDark = navigationBarIconsDark;
    }
}
