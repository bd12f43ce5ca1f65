// Stand-in for the camera library's registry of subscribers: the owner's generic list and the observable ones.
package app.camera;

import java.util.Collection;

import app.video.Subscriber;

public interface SubscriberRegistry {
    Owner getOwner();

    Collection<Subscriber> getObservers();

    interface Owner {
        Object getSubscribers();
    }
}
