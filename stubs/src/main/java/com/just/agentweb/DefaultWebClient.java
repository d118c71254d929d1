// Stand-in for AgentWeb's DefaultWebClient (not served): only the setting that AgentWeb.Builder takes.
package com.just.agentweb;

public class DefaultWebClient {
    /**
     * AgentWeb's enum also has DERECT and DISALLOW; this stub keeps only ASK.
     */
    public enum OpenOtherPageWays { ASK }
}
