/*
 * Abstract base joining the k_2 and m_2 types, declaring no members of its own.
 */
package app.rx;

import vg.k_2;
import vg.m_2;

public abstract class Subject<T> extends k_2<T> implements m_2<T> {}
