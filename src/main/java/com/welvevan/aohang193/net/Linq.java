/*
 * Eager list helper: of wraps a list, turning null into an empty one, map builds a new list at
 * once, and join uses each element's toString, so [1, 2, 3] mapped by x * 2 and joined with ","
 * gives "2,4,6".
 */
package com.welvevan.aohang193.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 列表的链式转换：Linq.of(list).map(fn).join(sep)
 */
public class Linq<T> {
    private final List<T> list;

    private Linq(List<T> list) {
        this.list = list;
    }

    public static <T> Linq<T> of(List<T> list) {
        return new Linq<>(list == null ? new ArrayList<>() : list);
    }

    public <R> Linq<R> map(Function<T, R> fn) {
        List<R> out = new ArrayList<>();
        for (T t : list) {
            out.add(fn.apply(t));
        }
        return new Linq<>(out);
    }

    public String join(String separator) {
        return TextUtils.join(separator, list);
    }
}
