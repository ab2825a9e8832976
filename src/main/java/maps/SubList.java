/*
 * Presents a contiguous range of a parent zzbi by adding a fixed offset to each index and limiting
 * indexes to length. Nothing is copied: get reads from the parent, and r returns the parent's
 * result. A sublist of this view is requested from the parent with shifted bounds.
 */
package maps;

import com.google.android.gms.internal.maps.zzbi;

public final class SubList extends zzbi {
    public final transient int length;
    public final transient int offset;
    public final zzbi parent;

    public SubList(zzbi parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override // com.google.android.gms.internal.maps.zzbi, java.util.List
    public final zzbi subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // With offset 2, subList(1, 3) here becomes parent.subList(3, 5).
        return this.parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override // com.google.android.gms.internal.maps.zzbi, java.util.List
    public final Object get(int index) {
        // The index is checked against length rather than the parent's size, so an index past this
        // range fails even when the parent has that element.
        Preconditions.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override // com.google.android.gms.internal.maps.zzbi, java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }

    @Override // com.google.android.gms.internal.maps.zzbi
    public final int g() {
        // This equals this view's own j plus length.
        return this.parent.j() + this.offset + this.length;
    }

    @Override // com.google.android.gms.internal.maps.zzbi
    public final int j() {
        return this.parent.j() + this.offset;
    }

    @Override // com.google.android.gms.internal.maps.zzbi
    public final Object[] r() {
        return this.parent.r();
    }
}
