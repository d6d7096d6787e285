/*
 * Creates a WrappedValue from each FactoryInput and reports WrappedType as both of its message
 * classes; the static block only looks up a logger named after this class.
 */
package net.sydalor.android.adshield;

import java.util.logging.Logger;

public final class MessageFactory implements TypedFactory
{
    static {
        Logger.getLogger(MessageFactory.class.getName());
    }

    @Override
    public final Class getMessageClass() {
        return WrappedType.class;
    }

    @Override
    public final Class getOtherMessageClass() {
        return WrappedType.class;
    }

    @Override
    public final Object create(final FactoryInput input) {
        return new WrappedValue(input);
    }
}
