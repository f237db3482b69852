// Stand-in for the app's backend, not the real server: the demo users and posts it starts with.
package standin.backend;

import com.jalromex.jellychat.ExternalContent;
import com.jalromex.jellychat.RichContentId;

/**
 * The tutorial user, always; and unless the standin.seed setting is false, a few users who post,
 * follow, like and comment, so a fresh app has a feed, profiles, tags, videos and games to show.
 * Every seeded user except the tutorial user logs in with the password {@link #PASSWORD}; the
 * user named {@link #SUSPENDED} is suspended unless the standin.suspendedUsers setting says
 * otherwise.
 */
final class Seed {

    static final String PASSWORD = "standin1";
    static final String TUTORIAL = "TutorialPal";
    static final String SUSPENDED = "SuspendedSam";

    private final Store store;
    private int images;

    Seed(Store store) {
        this.store = store;
    }

    void run() {
        Model.Account tutorial = store.createAccount(TUTORIAL, true);
        tutorial.staff = true;
        tutorial.bio = "I show new users around.";
        tutorial.profileImage = new Model.Picture(Structs.sticker("Default", "avatar_star"), null, false);
        store.tutorialUserId = tutorial.id;
        if (!store.settings.isSeed()) {
            return;
        }
        if (System.getProperty("standin.suspendedUsers") == null) {
            store.settings.setSuspended(SUSPENDED, true);
        }
        Model.Account sky = user("SkyPainter", "avatar_cat", "I paint skies and cats.", 0x3D8BFF);
        Model.Account fox = user("DoodleFox", "avatar_dog", "Doodles every day!", 0xFF7A1A);
        Model.Account star = user("StarMaker", "avatar_alien", "Space fan.", 0x8A2BE2);
        Model.Account pup = user("PixelPup", "avatar_robot", "Robots and pixels.", 0x2EB872);
        user(SUSPENDED, "avatar_ghost", "", 0x777777);
        pup.partner = true; // a partner's profile has a videos tab

        store.follow(fox, sky);
        store.follow(star, sky);
        store.follow(star, fox);
        store.follow(pup, sky);
        store.follow(pup, fox);
        store.follow(pup, star);
        store.follow(sky, fox);
        pup.homies.add(sky.id);
        pup.homies.add(fox.id);

        Model.Post sunset = post(sky, "Sunset over the hills #art #sunset");
        Model.Post cat = post(sky, "My cat napping #cats #doodle");
        Model.Post rocket = post(fox, "Rocket to the moon! #space #doodle");
        post(fox, "Dream pet: a flying turtle #dailychallenge");
        Model.Post night = post(star, "Starry night #art #space");
        Model.Post city = post(star, "Let's draw a city together! #collab");
        city.skipFollowerFeeds = true;
        Model.Post part = post(pup, "I added a tower");
        part.collabOf = city.id;
        city.subItems.add(part.id);

        Model.Post rejam = store.newPost(pup);
        store.setText(rejam, "So pretty! @SkyPainter");
        rejam.rejamOf = sunset.id;

        Model.Post dance = video(pup, "Dancing robot #video #robots", "robot");
        video(tutorial, "How to draw a star #video #howto", "howto-star");
        for (Catalog.Game game : Catalog.GAMES) {
            Model.Post post = post(tutorial, "Play " + game.title + "! #games");
            post.externalContent = new ExternalContent().setRichContentId(new RichContentId(game.id));
            post.featured = true;
        }

        like(sunset, fox, star, pup);
        like(cat, fox, pup);
        like(rocket, sky, star, pup);
        like(night, pup);
        like(dance, sky, fox, star);
        comment(sunset, fox, "Wow, love the colours! @SkyPainter");
        comment(sunset, star, "So cool");
        comment(rocket, pup, "To infinity!");
    }

    private Model.Account user(String name, String avatar, String bio, int colour) {
        Model.Account account = store.createAccount(name, true);
        store.setPassword(account, PASSWORD);
        account.email = name.toLowerCase() + "@example.invalid";
        account.bio = bio;
        account.colour = colour;
        account.profileImage = new Model.Picture(Structs.sticker("Default", avatar), null, false);
        return account;
    }

    private Model.Post post(Model.Account poster, String text) {
        Model.Post post = store.newPost(poster);
        store.setText(post, text);
        post.imageLocation = store.art("posts/seed-" + ++images + ".png");
        return post;
    }

    /** A video post; the JDK has no video encoder, so its "video" is an animated GIF. */
    private Model.Post video(Model.Account poster, String text, String name) {
        Model.Post post = store.newPost(poster);
        store.setText(post, text);
        post.video = new Model.Video();
        post.video.locations.add(store.art("videos/" + name + ".gif"));
        post.video.thumbnail = store.art("posts/" + name + "-thumbnail.png");
        post.featured = true;
        return post;
    }

    private void like(Model.Post post, Model.Account... accounts) {
        for (Model.Account account : accounts) {
            post.likes.add(account.id);
        }
        if (post.likes.size() >= store.settings.getFeatureLikes()) {
            post.featured = true;
        }
    }

    private void comment(Model.Post post, Model.Account sender, String text) {
        store.newComment(post, sender).text = text;
    }
}
