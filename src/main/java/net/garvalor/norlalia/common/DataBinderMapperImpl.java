package net.garvalor.norlalia.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * For a layout id with no entry in layoutIdMap, get returns 0 and b and c return null. An entry
 * above 0 paired with an untagged view throws.
 */
public class DataBinderMapperImpl extends d_2 {
    public static final SparseIntArray layoutIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIdMap = sparseIntArray;
    }

    @Override // androidx.databinding.d_2
    public final List<d_2> a() {
        ArrayList arrayList = new ArrayList(1);
        // Lookups also go to the base adapters mapper.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.d_2
    public final ViewDataBinding b(e_2 dataBindingComponent, View view, int i) {
        if (layoutIdMap.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.d_2
    public final ViewDataBinding c(e_2 dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before viewArr[0] is read.
        if (viewArr.length == 0 || layoutIdMap.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
