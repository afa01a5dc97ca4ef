/*
 * Actions the presenter calls: three message kinds and a loading toggle.
 */
package qrcode.nuevo;

public interface NuevoCodigoView {
    void showInfo(String message);
    
    void showSuccess(String message);
    
    void showError(String message);
    
    void setLoading(boolean show);
}
