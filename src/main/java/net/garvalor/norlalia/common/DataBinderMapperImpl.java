/*
 * A data-binding mapper for this module that declares the base adapters mapper as its only
 * dependency. Its layout map is created empty, so no layout id maps to a binding. As a result,
 * neither getDataBinder builds anything, and the tag and BR-id lookups return 0 and null.
 */
package net.garvalor.norlalia.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        // Created with capacity 0 and never filled, so get returns its default of 0 for every key.
        layoutIdMap = sparseIntArray;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // With the map empty, the first test always holds and null is returned. The exception is
        // reached only for a mapped layout whose view has no tag.
        if (layoutIdMap.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before index 0 is read.
        if (viewArr.length == 0 || layoutIdMap.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /** Tags are resolved to layout ids by the root mapper, androidx.databinding.DataBinderMapperImpl. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Variable names are resolved by the root mapper from BR. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
