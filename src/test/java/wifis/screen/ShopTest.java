/*
 * Exercises the shop through its private fields, read by reflection. Buying a balloon's goods
 * takes showPrice from the saved coins, sets the kind's entry in GameParam.GOODS and empties the
 * balloon. Declining closes the talk. The depot opens, switches tabs through chooseScreen, and
 * closes before Back returns to the menu. tapBalloon is shared with ShopRulesTest.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.sprite.menu.Balloon;
import wifis.sprite.menu.ShopGoods;
import wifis.util.GameParam;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class ShopTest {
	private Host host;

	/** Taps a balloon that carries goods, other than the one given; returns it. */
	static Balloon tapBalloon(Host host, Balloon not) {
		// Taps the centre of each balloon's private touch rectangle. Balloons centred outside y
		// 100 to 540 are skipped, and the test fails when no balloon matches.
		for (Balloon b : (Balloon[]) ReflectionHelpers.getField(host.view.shop, "balloons")) {
			RectF r = ReflectionHelpers.getField(b, "touch");
			if (b != not && b.isHaveGoods() && r.centerY() > 100 && r.centerY() < 540) {
				host.tap(r.centerX(), r.centerY());
				return b;
			}
		}
		throw new AssertionError("no balloon with goods");
	}

	/**
	 * Generic, so each call site gets the field's type by inference, such as int for showPrice or
	 * a List for depots.
	 */
	private <T> T shop(String field) {
		return ReflectionHelpers.getField(host.view.shop, field);
	}

	@Test
	public void buyDeclineTheDepotAndBack() {
		Device.wipe();
		Host h = host = new Host();
		h.firstUser("Alice");
		GameParam.COIN = 10000; // earned in play
		GameParam.write();
		h.tap(150, 530);
		h.until("the shop", () -> h.view.getScreenState() == 13, 20000);
		h.waitMs(1500);

		Balloon b = tapBalloon(h, null);
		int kind = b.getKind();
		int price = shop("showPrice");
		// talkIndex 0 is the offer that the buy button accepts.
		assertEquals(0, (int) shop("talkIndex")); // the offer
		h.tap(110, 770); // buy
		GameParam.read();
		assertEquals(10000 - price, GameParam.COIN);
		// The bought kind's entry in GOODS reads 2 once saved.
		assertEquals(2, GameParam.GOODS[kind]);
		assertFalse(b.isHaveGoods());

		h.waitMs(300);
		// Passing the emptied balloon makes the decline check use a different one that still has
		// goods.
		tapBalloon(h, b);
		assertTrue((boolean) shop("isShowTalk"));
		h.tap(380, 770); // decline
		assertFalse((boolean) shop("isShowTalk"));

		h.tap(58, 592); // the depot
		assertTrue((boolean) shop("isOpenDepot"));
		h.waitMs(1000);
		List<ShopGoods> depots = shop("depots");
		assertTrue(depots.size() > 0); // what is owned, the bought goods among it
		h.tap(354, 260); // skills
		assertEquals(1, (byte) shop("chooseScreen"));
		h.tap(354, 359); // other goods
		assertEquals(2, (byte) shop("chooseScreen"));
		// The second tap comes while the depot is still sliding away; the wait then confirms it
		// ends closed.
		h.tap(164, 600); // back, and again while the depot slides away
		h.tap(164, 600);
		h.until("the depot closed", () -> !(boolean) shop("isOpenDepot"), 20000);

		h.back();
		h.until("the menu", () -> h.view.getScreenState() == 20, 20000);
	}
}
