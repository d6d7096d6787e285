/*
 * Shares one connection to a connectable source among subscribers by counting them.
 * subscribeActual creates or reuses the current connection, raises its count and connects the
 * source when the count first reaches c, which is fixed at 1. d and e lower or end that count and,
 * at zero, clear the current connection and dispose or reset the source. All reads and writes of
 * the current connection and its count happen under this object's lock.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.internal.disposables.DisposableHelper;

public final class j4 extends io.reactivex.Observable {
    // Current connection, or null when not connected
    public h4 d;
    // Connectable source
    public final io.reactivex.observables.a b;
    // Number of subscribers needed before connecting
    public final int c;

    public j4(io.reactivex.observables.a source) {
        this.b = source;
        this.c = 1;
    }

    /**
     * Lowers the connection's count and, at zero, disposes the source if it is disposable or
     * otherwise resets it with the connection's stored disposable. For a z3 source the connection
     * stops being current at once, even with subscribers left; for other sources a connection that
     * is no longer current is ignored, and current is cleared only at zero.
     */
    public final void d(h4 connection) {
        synchronized (this) {
            io.reactivex.observables.a source = this.b;
            if (source instanceof z3) {
                h4 current = this.d;
                if (current != null && current == connection) {
                    this.d = null;
                    connection.getClass();
                }
                long count = connection.c - 1;
                connection.c = count;
                if (count == 0) {
                    io.reactivex.observables.a connectable = this.b;
                    if (connectable instanceof io.reactivex.disposables.b) {
                        ((io.reactivex.disposables.b) connectable).dispose();
                    } else if (connectable instanceof io.reactivex.internal.disposables.b) {
                        ((io.reactivex.internal.disposables.b) connectable).a((io.reactivex.disposables.b) connection.get());
                    }
                }
            } else {
                h4 current = this.d;
                if (current != null && current == connection) {
                    connection.getClass();
                    long count = connection.c - 1;
                    connection.c = count;
                    if (count == 0) {
                        this.d = null;
                        io.reactivex.observables.a connectable = this.b;
                        if (connectable instanceof io.reactivex.disposables.b) {
                            ((io.reactivex.disposables.b) connectable).dispose();
                        } else if (connectable instanceof io.reactivex.internal.disposables.b) {
                            ((io.reactivex.internal.disposables.b) connectable).a((io.reactivex.disposables.b) connection.get());
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends a connection only when no subscribers remain and it is still current. The stored
     * disposable is read before DisposableHelper.dispose replaces it; if none was set yet, flag e
     * is raised instead of resetting the source.
     */
    public final void e(h4 connection) {
        synchronized (this) {
            if (connection.c == 0 && connection == this.d) {
                this.d = null;
                io.reactivex.disposables.b disposable = (io.reactivex.disposables.b) connection.get();
                DisposableHelper.dispose(connection);
                io.reactivex.observables.a source = this.b;
                if (source instanceof io.reactivex.disposables.b) {
                    ((io.reactivex.disposables.b) source).dispose();
                } else if (source instanceof io.reactivex.internal.disposables.b) {
                    if (disposable == null) {
                        connection.e = true;
                    } else {
                        ((io.reactivex.internal.disposables.b) source).a(disposable);
                    }
                }
            }
        }
    }

    @Override // io.reactivex.Observable
    public final void subscribeActual(io.reactivex.s observer) {
        boolean connect;
        h4 connection;
        synchronized (this) {
            h4 current = this.d;
            if (current == null) {
                connection = new h4(this);
                this.d = connection;
            } else {
                connection = current;
            }
            long count = connection.c;
            connect = true;
            long newCount = count + 1;
            // Connects exactly when the new count equals c and the connection is not yet
            // connected; with c at 1 the first subscriber connects and later ones only join.
            if (connection.d || newCount != this.c) {
                connect = false;
            } else {
                connection.d = true;
            }
            connection.c = newCount;
        }
        // The observer is subscribed before connect is called, and both calls happen outside the
        // lock.
        this.b.subscribe(new i4(observer, this, connection));
        if (connect) {
            this.b.d(connection);
        }
    }
}
