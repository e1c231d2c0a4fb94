// The store a RetryState keeps (contentgroup.RetryState): the tree only stores it, no member of it is called.
package storage;

public class StateStore {
}
