package net.sydalor.android.articlefeed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;

import androidx.lifecycle.Observer;

/**
 * Adapts a function to a lifecycle Observer. Every mode behaves the same: it forwards the value to
 * the delegate.
 */
public final class CallbackForwarder implements Observer, FunctionAdapter {
	public final int mode;
	public final Function1 delegate;

	public CallbackForwarder( int mode, Function1 function1 ) {
		this.mode = mode;
		this.delegate = function1;
	}

	@Override
	public final void onChanged( Object obj ) {
		switch ( this.mode ) {
			case 0: {
				delegate.invoke( obj );
				break;
			}
			case 1: {
				delegate.invoke( obj );
				break;
			}
			case 2: {
				delegate.invoke( obj );
				break;
			}
			case 3: {
				delegate.invoke( obj );
				break;
			}
			default: {
				delegate.invoke( obj );
				break;
			}
		}
	}

	@Override
	public final Function getFunctionDelegate() {
		switch ( this.mode ) {
			case 0: {
				return (Function) this.delegate;
			}
			case 1: {
				return (Function) this.delegate;
			}
			case 2: {
				return (Function) this.delegate;
			}
			case 3: {
				return (Function) this.delegate;
			}
			default: {
				return (Function) this.delegate;
			}
		}
	}

	@Override
	public final boolean equals( Object obj ) {
		switch ( this.mode ) {
			case 0: {
				boolean b = false;
				if ( obj instanceof Observer ) {
					if ( obj instanceof FunctionAdapter ) {
						b = ( (Function) this.delegate ).equals( ( (FunctionAdapter) obj ).getFunctionDelegate() );
					}
				}
				return b;
			}
			case 1: {
				boolean b2 = false;
				if ( obj instanceof Observer ) {
					if ( obj instanceof FunctionAdapter ) {
						b2 = ( (Function) this.delegate ).equals( ( (FunctionAdapter) obj ).getFunctionDelegate() );
					}
				}
				return b2;
			}
			case 2: {
				boolean b3 = false;
				if ( obj instanceof Observer ) {
					if ( obj instanceof FunctionAdapter ) {
						b3 = ( (Function) this.delegate ).equals( ( (FunctionAdapter) obj ).getFunctionDelegate() );
					}
				}
				return b3;
			}
			case 3: {
				boolean b4 = false;
				if ( obj instanceof Observer ) {
					if ( obj instanceof FunctionAdapter ) {
						b4 = ( (Function) this.delegate ).equals( ( (FunctionAdapter) obj ).getFunctionDelegate() );
					}
				}
				return b4;
			}
			default: {
				boolean b5 = false;
				if ( obj instanceof Observer ) {
					if ( obj instanceof FunctionAdapter ) {
						b5 = ( (Function) this.delegate ).equals( ( (FunctionAdapter) obj ).getFunctionDelegate() );
					}
				}
				return b5;
			}
		}
	}

	@Override
	public final int hashCode() {
		switch ( this.mode ) {
			case 0: {
				return ( (Function) this.delegate ).hashCode();
			}
			case 1: {
				return ( (Function) this.delegate ).hashCode();
			}
			case 2: {
				return ( (Function) this.delegate ).hashCode();
			}
			case 3: {
				return ( (Function) this.delegate ).hashCode();
			}
			default: {
				return ( (Function) this.delegate ).hashCode();
			}
		}
	}
}
