// Stand-in for the Kotlin runtime's ArrayDeque: e holds the elements in a ring, d is the head.
package D1;

public final class f_2 {
    public Object[] e = new Object[8];
    public int d;
    private int size;

    public boolean isEmpty() {
        return size == 0;
    }

    public void addLast(Object element) {
        if (size == e.length) {
            Object[] grown = new Object[size * 2];
            for (int i = 0; i < size; i++) {
                grown[i] = e[(d + i) % size];
            }
            e = grown;
            d = 0;
        }
        e[(d + size) % e.length] = element;
        size++;
    }

    public Object removeFirst() {
        if (size == 0) {
            throw new java.util.NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = e[d];
        e[d] = null;
        d = (d + 1) % e.length;
        size--;
        return first;
    }
}
