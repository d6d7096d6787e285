/*
 * A read-only view of the elements present in both backing sets. Nothing is copied, so later
 * changes to either set show through. Membership checks ask both sets, iteration goes through
 * IntersectionIterator, and size walks the first set testing each element against the second.
 * Every mutator throws UnsupportedOperationException. intersectionSize gives a cheap upper bound,
 * which equals uses to reject larger sets before iterating.
 */
package net.sydalor.android.ads4;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class SetIntersection extends AbstractSet
{
    public final Set first;
    public final Set second;

    public SetIntersection(Set firstSet, Set secondSet)
    {
        first = firstSet;
        second = secondSet;
    }

    /**
     * Returns the smaller of the two sizes, recursing into nested intersections, so it bounds the
     * true size without iterating. Example: sets of 5 and 3 elements give 3 even when they share
     * nothing.
     */
    public final int intersectionSize()
    {
        int i;
        int j;
        if (first instanceof SetIntersection)
        {
            i = ((SetIntersection) first).intersectionSize();
        } else
        {
            i = first.size();
        }
        if (second instanceof SetIntersection)
        {
            j = ((SetIntersection) second).intersectionSize();
        } else
        {
            j = second.size();
        }
        return Math.min(i, j);
    }

    public final boolean add(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection)
    {
        throw new UnsupportedOperationException();
    }

    public final void clear()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * An element must be in both sets; null and type handling follow whatever the backing sets do.
     */
    public final boolean contains(Object obj)
    {
        return first.contains(obj) && second.contains(obj);
    }

    public final boolean containsAll(Collection collection)
    {
        return first.containsAll(collection) && second.containsAll(collection);
    }

    /**
     * Objects that are not Sets are never equal.
     */
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof Set)
        {
            Set set = (Set)obj;
            int i;
            int j;
            if (set instanceof SetIntersection)
            {
                i = ((SetIntersection)set).intersectionSize();
            } else
            {
                i = set.size();
            }
            if (i < 0)
            {
                return false;
            }
            if (set instanceof SetIntersection)
            {
                j = 0;
            } else
            {
                j = set.size();
            }
            if (intersectionSize() < j)
            {
                return false;
            }
            // Counts this intersection's elements and returns false as soon as one is missing from
            // the other set. A NullPointerException or ClassCastException from its contains also
            // counts as not equal.
            int k = 0;
            IntersectionIterator iterator = new IntersectionIterator(this, first, second);
            do
            {
                if (!iterator.hasNext())
                {
                    break;
                }
                Object obj1 = iterator.next();
                try
                {
                    if (!set.contains(obj1))
                    {
                        return false;
                    }
                }
                catch (NullPointerException | ClassCastException e)
                {
                    return false;
                }
                k++;
            } while (true);
            // Equal when the count matches i. For a plain set i is its size; for a nested
            // intersection it is that intersection's upper bound.
            if (k == i)
            {
                return true;
            }
            // Walks the other set and returns true only if it yields at most k elements. Since all
            // k counted elements are in it, that means exactly k. Taking a (k+1)th element exits
            // the loop and falls through to false.
            if (k >= j)
            {
                Iterator iterator1 = set.iterator();
                int l = 0;
                do
                {
                    if (!iterator1.hasNext())
                    {
                        return true;
                    }
                    iterator1.next();
                } while (++l <= k);

            } else
            {
                return false;
            }
        }
        return false;
    }

    /**
     * Empty exactly when the two sets share no element.
     */
    public final boolean isEmpty()
    {
        return Collections.disjoint(second, first);
    }

    public final Iterator iterator()
    {
        return new IntersectionIterator(this, first, second);
    }

    public final boolean remove(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection collection)
    {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection collection)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Tests each element of the first set against the second, so cost grows with the first set.
     * Example: {1,2,3} and {2,3,4} give 2.
     */
    public final int size()
    {
        Iterator iterator = first.iterator();
        int i = 0;
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Object obj = iterator.next();
            if (second.contains(obj))
            {
                i++;
            }
        } while (true);
        return i;
    }
}
