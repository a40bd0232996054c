// Stand-in for zendesk.core.Identity (the Zendesk SDK is not served).
package zendesk.core;

public interface Identity {
}
