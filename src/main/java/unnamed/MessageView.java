package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * Each call hands the view a single message string.
 */
public interface MessageView extends MvpView {

    void showByteMessage(String byteMessage);

    void showTryMessage(String tryMessage);

    void showNewMessage(String newMessage);
}
