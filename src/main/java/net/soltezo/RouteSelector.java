/*
 * Builds, once per address, the ordered list of proxies to try, and tracks how far through that
 * list the caller has got. The constructor takes the address's own proxy if one is set. Otherwise
 * it asks the address's proxy selector about the URL, and falls back to a direct connection when
 * the URI has no host or the selector gives nothing. nextProxyIndex walks the proxies, and earlier
 * failed routes keep hasNext true. Selection hands out a fixed list of routes one at a time, in
 * order.
 */
package net.soltezo;

import d9.j0_2;
import d9.s_2;
import d9.w_2;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Selects routes to connect to an origin server.
 */
public final class RouteSelector {
    
    public final d9.a_2 address;
    public final e5.c_2 routeDatabase;
    public final d9.f_2 call;
    public final s_2 eventListener;
    
    /**
     * Never null: it starts as an empty list and the constructor then replaces it with the lookup
     * result.
     */
    public List<? extends Proxy> proxies;
    /**
     * Index of the next proxy to try, from 0 up to proxies.size(); hasNextProxy turns false once
     * it reaches the size.
     */
    public int nextProxyIndex;
    public List<? extends InetSocketAddress> inetSocketAddresses;
    
    /**
     * Routes that failed before; while this holds entries, hasNext stays true even after every
     * proxy is used.
     */
    public final List<j0_2> failedRoutes = new ArrayList<>();
    
    public RouteSelector(
            d9.a_2 address, e5.c_2 routeDatabase, d9.f_2 call, s_2 eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        
        this.proxies = Collections.emptyList();
        this.inetSocketAddresses = Collections.emptyList();
        
        w_2 url = address.a_6;
        Proxy proxy = address.j;
        List proxyList;
        // An explicit proxy wins; otherwise the proxy selector decides, falling back to a direct connection.
        if (proxy != null) {
            proxyList = b3.a_2.L(proxy);
        } else {
            URI uri = url.h();
            // A URI without a host skips the selector and goes straight to a single direct
            // connection.
            if (uri.getHost() == null) {
                proxyList = e9.c_2.l(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> selected = address.k_3.select(uri);
                proxyList = selected == null || selected.isEmpty()
                        ? e9.c_2.l(new Proxy[]{Proxy.NO_PROXY})
                        : e9.c_2.x(selected);
            }
        }
        this.proxies = proxyList;
        this.nextProxyIndex = 0;
    }
    
    /**
     * Returns true if there's another route to attempt.
     */
    public final boolean hasNext() {
        // Example: with two proxies, nextProxyIndex at 2 and one failed route, this still returns
        // true.
        return hasNextProxy()
                || !failedRoutes.isEmpty();
    }
    
    /**
     * 是否有下一个代理
     */
    public final boolean hasNextProxy() {
        return nextProxyIndex < proxies.size();
    }
    
    /**
     * Routes selected to attempt a connection.
     */
    public static final class Selection {
        
        /**
         * Starts at 0, grows by one on each next() call and is never reset.
         */
        public int nextRouteIndex;
        public final List<j0_2> routes;
        
        public Selection(List<j0_2> routes) {
            this.routes = routes;
        }
        
        public final boolean hasNext() {
            return nextRouteIndex < routes.size();
        }
        
        public final j0_2 next() {
            if (!hasNext()) throw new NoSuchElementException();
            // The post-increment returns the current route and then advances: with two routes,
            // calls give index 0, then 1, then throw.
            return routes.get(nextRouteIndex++);
        }
    }
    
}
