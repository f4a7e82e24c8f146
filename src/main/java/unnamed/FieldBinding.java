package unnamed;

import com.google.common.base.Preconditions;

@Generated
    public final class FieldBinding {
        public final Transport transport;

        public FieldBinding(Transport transport) {
            this.transport = Preconditions.checkNotNull(transport, "transport");
        }

        public Object read(Fields<?, ?> dataSet) {
            return dataSet.get(transport.ordinal());
        }

        public void write(Fields<?, ?> dataSet, Object value) {
            dataSet.set(transport.ordinal(), value);
        }
    }
