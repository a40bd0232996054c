// Stand-in for zendesk.core.Zendesk (the Zendesk SDK is not served): keeps the identity the app sets.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
