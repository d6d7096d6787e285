package io.reactivex.internal.functions;

import java.util.concurrent.Callable;

/** Returns null for kind 0, otherwise the shared instance held by one of the schedulers classes. */
public final class h implements Callable {
    public final int b_3;

    /**
     * Kinds 1, 2 and 3 pick schedulers a, b and c; any other nonzero value, including a negative
     * one, picks schedulers d.
     */
    public h(int kind) {
        this.b_3 = kind;
    }

  @Override
  public final Object call() {
          switch (b_3) {
              case 0:
                  return null;

              case 1:
                  return io.reactivex.schedulers.a.a;

              case 2:
                  return io.reactivex.schedulers.b.a;

              case 3:
                  return io.reactivex.schedulers.c.a;

              default:
                  return io.reactivex.schedulers.d.a;
          }
  }
}
