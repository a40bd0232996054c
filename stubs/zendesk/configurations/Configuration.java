// Stand-in for zendesk.configurations.Configuration (the Zendesk SDK is not served).
package zendesk.configurations;

public interface Configuration {
}
