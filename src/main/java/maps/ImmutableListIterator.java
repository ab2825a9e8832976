/*
 * Read-only, two-way iterator over a zzbi list. The cursor sits between elements: next reads at
 * the cursor and then advances, while previous steps back and then reads. The list size is taken
 * once at construction, and hasNext compares the cursor against that saved value rather than the
 * live size. All three mutating operations throw UnsupportedOperationException.
 */
package maps;

import com.google.android.gms.internal.maps.zzbi;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator implements ListIterator, Iterator {
    public final zzbi list;
    public int cursor;
    public final int size;

    public ImmutableListIterator(zzbi list, int index) {
        int size = list.size();
        // A start index equal to size is allowed and places the cursor after the last element; any
        // index below 0 or above size is rejected.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Preconditions.badElementIndex(index, size, "index"));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    /**
     * Both next and previous read elements through this method.
     */
    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            Object element = getElement(this.cursor);
            // The cursor advances only after a successful read, so nextIndex then points past the
            // element just returned.
            this.cursor++;
            return element;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Decrementing before the read makes previous return the element that next just
            // passed; at cursor 3 it returns element 2 and leaves the cursor at 2.
            this.cursor--;
            return getElement(this.cursor);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, since the cursor is never below 0.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
