/*
 * MIDlet entry point that owns the Display, the shared Browser and HomeScreen, and all the
 * interface text. startApp creates one static Handler and starts it. On its first call, show()
 * opens and reads Settings, checks free memory, shows the home screen and starts the browser's
 * ticker; on later calls it only picks which screen to make current. pauseApp just sets a flag
 * that the next show() consumes to choose between the home screen, the current screen and the
 * browser. The static string tables are read by position, so the order of entries is part of their
 * meaning.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WebClient extends MIDlet implements HandlerUIIFace {
    /**
     * Set at the very start of the first show(), since the catch block and the resume branches all
     * go through it.
     */
    public Display display    = null;
	
	/**
	 * Set by pauseApp and cleared once show() has restored a screen, so it says whether the next show()
	 * call is a resume.
	 */
	private boolean paused  = false;
    /**
     * True until the first call to show(). That call runs the one-time start-up, and every later call
     * only re-shows a screen.
     */
    private boolean starting  = true;
	
	/**
	 * Read only on resume: when true, show() picks among the home screen, the current screen and
	 * the browser; when false it re-shows the home screen if there is one.
	 */
	public boolean resumeToMain  = false;
	/**
	 * Copies homeScreen.hasLastPage as set during start-up.
	 */
	public boolean hasLastPage  = false;
	
    /**
     * Static so other classes can reach it. It stays null until the first call to show() builds it.
     */
    public static Browser browser = null; 
	/**
	 * Created during start-up only after the memory check passes, so it stays null on the early
	 * return; the resume branches test it for null.
	 */
	public HomeScreen homeScreen = null;
	
	/**
	 * Static handle to the most recently constructed MIDlet, set in the constructor.
	 */
	public static WebClient instance = null;
	
    /**
     * Publishes this MIDlet through instance as soon as it is constructed, before startApp or show
     * have run.
     */
    public WebClient() {
    	instance=this;
    }
	
    /**
     * Splits into start-up or screen restoration on the starting flag, which is cleared at once so
     * a throw part-way through start-up never reruns it.
     */
    public void show() {
    	if (starting) {
        starting = false;
        try {
            // Fetched first because the catch block below and every later show() call use it.
            this.display = Display.getDisplay(this);
            // Built before Settings is touched because applyFont takes it, and stored in the
            // static field so the memory check and the finally block see it.
            WebClient.browser = new Browser(this);
            // Settings is opened, then read, then written back with false, and only after that are
            // the font and auto-reload applied.
            Settings.open();
            Settings.read();
            Settings.write(false);
            // The boolean returned by applyFont is passed straight to setAutoReload.
            boolean autoReload = Settings.applyFont(WebClient.browser);
            Settings.setAutoReload(autoReload);
            // A negative result ends the MIDlet after its cleanup, and start-up stops here.
            if (WebClient.browser.checkMemory(Limits.minFreeHeap, 5) < 0) {
                // destroyApp dereferences the static browser, so it has to run before browser is
                // set to null below; notifyDestroyed then tells the platform the MIDlet has ended.
                this.destroyApp(true);
                this.notifyDestroyed();
                // so the finally below starts no timer work on the stopped timer
                WebClient.browser = null;
                return;
            }

			homeScreen = new HomeScreen(this);

			// The home screen's flag comes from Settings.storeExists(Browser.lastUrlStore) and not from
			// the earlier Settings.applyFont call.
			homeScreen.hasLastPage = Settings.storeExists(Browser.lastUrlStore);
			hasLastPage = homeScreen.hasLastPage;
			// The home screen is shown before browser.showStartPage() and browser.openLastPage() run.
			this.display.setCurrent(this.homeScreen);
			// Stage 1 is the value the resume branch tests, so setting it here is what lets a
			// later resume with resumeToMain return to the home screen.
			this.homeScreen.setStage(1);

			WebClient.browser.showStartPage();
			// openLastPage receives the flag read from the last-URL store just above.
			WebClient.browser.openLastPage(hasLastPage);
			
        } catch (Throwable e) {
			// Any failure in start-up, including one from Settings or page loading, leaves the
			// browser as the current screen instead of the home screen.
			this.display.setCurrent(WebClient.browser);
        } finally {

            // browser.startTicker() runs whether start-up succeeded or failed, but only if the browser
            // was constructed and not destroyed.
            if (WebClient.browser != null) {
                WebClient.browser.startTicker();
            }
        }
    	}else{
    		// Resume path: paused was set by pauseApp, and which screen comes back depends on
    		// resumeToMain.
    		if(paused){
				if (resumeToMain) {
					// The home screen wins only when it exists and its stage is 1.
					if (homeScreen != null	&& homeScreen.stage == 1) {
						display.setCurrent(homeScreen);
					}else if (display.getCurrent() != null
							&& !(display.getCurrent() instanceof HomeScreen)) {
						display.setCurrent(display.getCurrent());
					}else{
						// Reached when nothing is current or the current screen is a HomeScreen
						// that does not qualify above; for example a home screen at stage 2 gives
						// way to the browser.
						display.setCurrent(browser);	
					}
				}else{
					// With resumeToMain false the home screen is shown whenever it exists; if it
					// is null the display is left as it is.
					if(homeScreen!=null)
						display.setCurrent(homeScreen);
				}
				// Cleared only after a screen is chosen, so a following show() without another
				// pause takes the plain branch below.
				paused=false;
    		}else{
        		// A call that is neither the first nor a resume always brings the browser forward.
        		display.setCurrent(WebClient.browser);    			
    		}

    	}
    }

	public void b() {

	}

    /**
     * Only records the pause. Screens are restored by the next call to show().
     */
    public void pauseApp() {
    	paused=true;
    }
    /**
     * The unconditional argument is ignored; shutdown runs on the static browser, and the start-up
     * failure path calls this while browser is still set.
     */
    public void destroyApp(boolean unconditional){
    	WebClient.browser.shutdown();
    	
    	

    }
	
	/**
	 * The Handler is created once and kept in a static field, so later startApp calls after a
	 * pause reuse it, while start() runs on every call.
	 */
	public void startApp() {
		if (handler == null) {
			handler = new Handler(this);
		}
		handler.start();
	}
    /**
     * Menu item labels read by position; the empty strings hold slots so later entries keep their
     * indices, and some labels appear twice at different positions.
     */
    public final static String[] menuLabels = {
        "Buka",
        "Navigasi", 
        "Alat", 
        "Telepon", 
        "Preferensi", 
        "Keluar", 
        "Halaman Muka", 
        "URL", 
        "Pencarian Cepat", 
        "Penanda", 
        "Cari", 
        "Zona Saya", 
        "Bantuan", 
        "Muat Ulang", 
        "", 
        "Maju", 
        "Simpan Sebagai", 
        "Sistem", 
        "Tampilan", 
        "Jaringan", 
        "Peramban",
        "Maju", 
        "Mundur", 
        "Tab", 
        "Berikut", 
        "Sebelum", 
        "Tab Baru", 
        "Tutup Tab Ini", 
        "Buka di Latar", 
        "",
        "", 
        "Tambah Penanda", 
        "Muat Ulang", 
        "Kirim SMS", 
        "Preferensi", 
        "Salin", 
        "Teks Pilihan", 
        "Link Pilihan", 
        "Layar Sekarang", 
        "Kelola Berkas", 
        "Berkas",
        "Kelola Unduhan", 
        "Simpan Sebagai", 
        "Cara Pintas", 
        "Kembalikan Pengaturan Awal", 
        "Hapus Riwayat", 
        "Cari di Halaman", 
        "Perbesar Gambar", 
        "Layar Penuh", 
        "Simpan di UC Disk", 
        "Panggilan",
        "Tema", 
        "",
        "Putar Layar", 
        "Periksa Jaringan", 
        "Jalankan di Latar", 
        "Tutup yang Lain", 
        "Simpan Gambar Sebagai", 
        "Tutup Tab", 
        "Riwayat", 
        "Menu Cara Pintas", 
        "Ukuran Font", 
        "Besar", 
        "Sedang", 
        "Kecil", 
        "Tentang UC", 
        "Muat Ulang Otomatis",
        "Berbagi", 
        "Mode Operasi", 
        "Mode Umum", 
        "Mode Kursor", 
        "Panduan", 
        "Berbagi Situs", 
        "Berbagi melalui SMS",
    };
    /**
     * Soft-key and title words, also indexed by position; the empty entry at index 6 keeps the
     * later ones in place.
     */
    public final static String[] menuTitles = {
        "Menu", "Batal", "Simpan", "Maju", "Mundur", "OK", "", "Mundur", "Tukar", "Pilih", "Cari", "Mikro", "Ambil Gambar", "Atur Ulang"
    };	
    /**
     * Five labels for text-editing commands, indexed by position.
     */
    public final static String[] editLabels = {"OK", "Batal", "Bersihkan", "Tempel", "Cari Riwayat"};
    /**
     * Progress messages by state index: entries 0 to 4 are filled, 5 to 13 are empty, and 14 holds
     * the last message, so an index above 14 is out of range.
     */
    public final static String[] loadingMessages = {"Menyambungkan Jaringan",
                                              "Menerima Data",
                                              "Menerima Gambar",
                                              "Membuka Halaman",
                                              "Memuat Ulang",
                                              "",
                                              "",
                                              "",
                                              "",
                                              "",
                                              "",
                                              "",
                                              "",
                                              "",
                                              "Membuka..."};	
	
    /**
     * Error page texts read by position, mixing message lines and action labels; entries 1 and 2
     * are label prefixes that end with a colon.
     */
    public final static String[] errorStrings = {
    "Eror waktu Membuka",
    "Kode Eror:",
    "Kode Respon: ",
    " *Mohon Periksa Konfigurasi Jaringan Anda",
    " *Situs sementara tak tersedia atau sedang sibuk. Cobalah beberapa saat lagi.",
    "Mohon coba langkah-langkah berikut:",
    "Mundur",
    "Coba Ulang",
    "Periksa Jaringan",
	"Cari"};
	/**
	 * Settings screen texts; each // number gives the index of the entry right below it, so an
	 * insertion shifts those markers and every lookup after it.
	 */
	public final static String[] settingsStrings = {
    //0
    "Ukuran Font",
    "Kecil",
    "Sedang",
    "Besar",
    //4
    "Kualitas Gambar",
    "Tidak",
    "Mikro",
    "Rendah",
    "Normal",
    "Tinggi",
    //10
    "Jaringan",
    "Monternet",
    "Langsung ke Jaringan",
    //13
    "Halaman Cached",
    "Ukuran Halaman",
    "Ukuran Blok",
    //16
    "Peramban bawaan",
    "Lanjut dari titik putus",
    //18
    "Pra-muat",
    "Tidak Aktif",
    "Aktif",
    "",
    "Penggeseran Halus",
    "Layar Penuh",
    //24
    "Sistem",
    "Berhasil Menyimpan",
    "Permintaan Ganda",
    "Simpan Catatan Login",
    "Login Otomatis",
     //29
    "Jenis Peramban",
    "Agen Pengguna(UA)",
    //31
    "Akses WAP via Server",
    "Peramban",
    //33
    "Optimalisasi Halaman",
    "Gulungan", 
    "Mati",
    "Tidak",
    //37
    "Jenis UA",
    "Sambungan Bayangan(Sony-Ericsson non layar sentuh sangat direkomendasikan untuk menyalakan)",
    "Pengaturan Lampu Latar",
    "Pengaturan Putaran",
    "Putar Kiri",
    "Putar Kanan",
    "Pengaturan Bilah Geser",
    "Tidak",
    "Proxy",
    "Bawaan",
    "Pop-ups",
    "Tidak Aktif",
    "Aktif",
    "Pencocokan Input URL",
    "Mode Besar",
    "Pemberitahuan Suara",
	""
	};
    /**
     * General interface texts; the // markers give the index of the next entry, as with index 106,
     * which WorkerThread puts in front of a snapshot's formatted size.
     */
    public final static String[] uiStrings = {
     "Serahkan", "Atur Ulang", "Masukkan URL", "Cari", "Skala", "Mohon Pilih", "Jaringan Normal", "Sambungan Jaringan gagal, mohon hubungi operator lokal untuk konfigurasi jaringan." ,
            "Dianjurkan untuk keluar dari UC Browser dan inisialisasi ulang.",
        "Penanda", "Riwayat", "Selebihnya",
        "Kunci Cadangan",
        "Perhatian: Ruang memori tidak mencukupi, mohon bersihkan memori!",
        "Pengelola Tema", "Gunakan", "Tema Lainnya>>", "Total tema sudah melebihi batas", 
		"Pilih \"OK\" untuk memanggil peramban bawaan untuk mengunduh; Perhatikan bahwa perangkat Nokia s40 v3 harus keluar sebelum mengklik link unduhan.", 
		"Tanpa Judul",
		"Masukkan Kata Kunci", "Statistik Arus Data", "Tema ini tidak sesuai, mohon coba yang lain", "Nomor Telepon", "Konten SMS", "Kirim", "Beri tahu teman", "Sedang digunakan", 
		"Kirim SMS",
		"Pemberitahuan", "Yakin untuk keluar dari UC Browser?",
		
		"Pixel",
		"Tips",
		"Gagal Menyalin",
		"Papan Klip Kosong!",
		//35
		"Papan Klip",
		"OK",
		"Edit",
		"Hapus",
		"Hapus Semua",
		"Mundur",
		"Pendaftaran",
		"Info Halaman",
		"URL Halaman",
		"URL Link",
		//45
		"URL Gambar",
		"Kosongkan Memori", 
		"Kapasitas Memori",
		"Pengerjaan Berhasil!",
		"Yakin untuk melanjutkan?",
		"Pengerjaan Gagal!",
		"Jelajah..",
		"Tidak ada catatan masukan!",
		"URL Halaman:",
		"URL Gambar:",
		//55
		"URL Link:",
		"Judul Halaman:",
		"Total Gambar:",
		"Total Objek:",
		"Total Memori:",
		"Memori Tersedia:",
		"Unggah",
		"Unduh",
		"Cache",
		"Riwayat Pencarian",
		//65
		"Riwayat Jelajah",
		"Statistik Arus Data",
		"Cookies",
		"Pembersihan Berhasil!",
		"Edit",
		"Eror",
		"Mesin Pencarian",
		"Jumlah Tab Maksimum",
		"Klik \"OK\" agar memanggil peramban bawaan untuk segera mengunduh;Perhatian, untuk perangkat Nokia s40 v3 harus keluar sebelum mengklik link unduhan. Klik \"Batal\" untuk lanjut dari titik putus.", 
		"Hai! Saya sedang menggunakan UC Browser, mobile browser yang populer, mengakses Internet, membaca novel, menonton video. Sangat murah dan cepat! Saya sangat anjurkan untuk mencobanya! http://wap.example",
		"Gambar Asli",
		//76
		"Adaptif",
		"Nama Berkas",
		"Instalasi",
		"Buka",
		"Simpan",
		"Batal",
		":Panggil peramban bawaan untuk mengunduh dan menginstal",
		":Panggil peramban bawaan untuk mengunduh dan membuka berkas",
		":Unduh berkas dan simpan ke dalam telepon dengan UC Browser",
		"Tips",
		//86
		"Gagal Menginstal",
		"Unduh Tema",
		"Pratayang: Memperlihatkan berkas secara langsung",
		":Tidak direkomendasikan, hanya untuk pengguna tingkat lanjut",
		"(Direkomendasikan)",
		"(Tidak direkomendasikan)",
		"Mohon masukkan jeda",
		"Jeda diharuskan berjumlah antara 30 dan 999",
		"Yakin untuk mengembalikan UC Browser ke pengaturan awal dan menbersihkan seluruh data pengguna?",
		"Tombol 1 untuk menampilkan gambar besar(pengaturan awal)",
		//96
		"Berhasil menyalin",
		"Gagal menyalin, terlalu banyak konten",
		"Gagal menempel, terlalu banyak konten",
		"Tukar",
		"Mode",
		"Mohon masukkan",
		//102
		"Tipe berkas tidak didukung",
		"Tidak ada biaya ekstra selain biaya SMS.",
		"Ambil gambar dan bagikan",
		"Inisialisasi Kamera...",
		//106
		"Ukuran Gambar:",
		"Kamera dan Bagi",
		"Gagal Menginisialisasi!",
		"Memproses...",
		"Aktivasi kamera gagal, mohon dicoba kembali setelah menyalakan ulang UC.",
		//111
		"[Tips]",
		"1.UC Browser perlu di nyalakan ulang pada saat penggunaan kamera pertama kali jika Anda menggunakan telepon genggam SE.",
		"2.Mohon pilih \"ya\" sewaktu ditanya apakah kamera diperbolehkan.",
		"Pilih Situs",
		"Memperbarui, mohon tunggu",
		//116
		"Gagal mengerjakan scan!",
		"Yakin untuk menghapus semua benda?",
		"Mode Tanpa Gambar",
		//119
        "Mode Mikro",
        "Mode Rendah",
        "Mode Normal",
        "Mode Tinggi"
	};

    
    /**
     * Bookmark screen texts read by position; the //20 marker starts index 20, and several words
     * repeat at separate indices.
     */
    public final static String[] bookmarkStrings = {
        "Penanda",
        "Menu",
        "Mundur",
        "Buka",
        "Baru",
        "Penanda Baru",
        "Folder Baru",
        "Pengelolaan",
        "Edit",
        "Naik",
        "Turun",
        "Pindah ke Folder",
        "Pengelolaan Sinkronisasi", 
        "Hapus",
        "Hapus Semua",
        "Ekspor",
        "Impor",
        "Penanda Baru",
        "Folder",
        "Judul",
        //20
        "URL",
        "Simpan",
        "Edit Penanda",
        "Edit Folder",
        "OK",
        "Yakin untuk menghapus penanda?",
        "Folder",
        "/",
        "Yakin untuk menghapus semua penanda?",
        "Input tidak lengkap, mohon selesaikan pengisian untuk lanjut!",
        "Sinkronisasi Penanda",
        "Buka di latar",
        "Penanda yang sama sudah ada, timpa?",
        "Naikkan ke atas",
        "Turunkan ke bawah",
        "Bagi Penanda"
    };

    /**
     * Four shortcut key messages, indexed by position.
     */
    public final static String keyStrings[] = {
        "Atur ulang ke nilai awal",
        "Kosong",
        "Tombol cara pintas ini tidak dapat diganti",
        "Berhasil mengatur tombol"
    };

    /**
     * Update check texts; the empty entry at index 4 keeps the two after it at 5 and 6.
     */
    public final static String updateStrings[] = {
    	"Cek Versi Baru",
    	"Periksa Perincian",
    	"Server sedang sibuk, mohon coba beberapa saat lagi!",
    	"Perbarui paket URL(dengan peramban bawaan):",
     	"",
     	"Alamat unduh(URL)",
     	"Perbarui"
    };
    
    /**
     * Download descriptor field labels and messages; the last entry, index 10, holds the missing
     * object URL message.
     */
    public final static String omaStrings[] = {
    		"Unduh dengan OMA",
    		"Yakin untuk mengunduh menggunakan OMA?",
    		"Jenis",
    		"Nama",
    		"Ukuran",
    		"Vendor",
    		"ObjectURI",
    		"InstallNotifyURI",
    		"NextURI",
    		"InstallParam",
    		"Deskripsi OMA eror, objek URL tidak ada"
    };
    
	/**
	 * File manager and download texts; index markers sit either above an entry or after it on the
	 * same line, as with //29 and //50.
	 */
	public final static String[] fileStrings = {
    	//0
    	"Sistem Berkas",
        "Mundur",
        "Menu",
        "Buka",
        "Hapus",
        //5
        "Salin",
        "Tempel",
        "Edit Nama",
        "Pengerjaan",
        "Sifat",
        //10
        "Jalur",
        "Ukuran",
        "Modifikasi Waktu",
        "Dapat dibaca",
        "Dapat ditulis",
        //15
        "Sembunyikan",
        "Nama",
        "Berhasil Menyalin, pilih folder untuk ditempel.",
        "Salin dahulu!",
        "Pilih Folder",
        //20
		"Keluar",
		"Pilih Berkas",
		"Pengerjaan Gagal!",

		"Unduh",
        "Nama Berkas",
           //25
        "Mohon masukkan nama berkas",
        "Jalur Unduh",
        "Mohon pilih folder",
        "Simpan",
        "*Mohon periksa panjangnya", //29
        "*Mohon periksa masa berlakunya", //30
        "Berkas sudah ada, mohon mengganti nama berkas!",
        "Gagal membuat berkas:", 
        "Dianjurkan memodifikasi ijin.", 
        "Mohon mencoba folder lain", //34
		"UC Browser akan mengganti nama berkas sesuai dengan limitasi perangkat",
		"Pergi ke jalur unduh di kartu memori atau galeri dan mengubah'_'menjadi '.' untuk menginstal ",
		"Tugas ditambahkan", 
		"Berhasil mengunduh",
		"Melanjutkan dari titik putus tidak didukung oleh berkas ini. Pengulangan akan terjadi setelah berhenti, yakin untuk melanjutkan?",//39
		"Tugas sedang dalam pengerjaan, yakin untuk keluar?",
		"Gambar", "Musik", "Ring", "Foto", "Video",
		"Batal telah dipilih",
		"Simpan Halaman",
		"Halaman yang tersimpan",
		"*Tips*",
		"*Mohon periksa panjangannya", //50
		"*Mohon hapus karakter Cina",
		"*Mohon periksa masa berlaku*",
		"*Mohon periksa folder lain selain folder sumber",
		"Berhasil menyimpan! Mohon membuka di\"Menu/Buka/Halaman yang tersimpan\""
	};
	/**
	 * Download manager texts with trailing index markers such as //4; index 14 is an empty slot
	 * that keeps later positions fixed.
	 */
	public final static String downloadStrings[] = {
		"Tukar", 
		"Keluar",
		"Pengelolaan",
		"Istirahat",
		"Lanjutkan",//4
		"Ulang", 
		"Hapus", 
		"Tunggu",
		"Istirahat",
		"Selesai",//9
		"Eror",
		"Hapus juga berkas asli",
		"Tugas yang rampung",
		"Sedang Mengunduh Tugas",
		"",//14
		"Perincian",
		"Jalur Unduh",
		"Ukuran Berkas",
		"Rampung",
		"Kecepatan",//19
		"Kelola Berkas",
		"Lanjut dari titik putus",
		"Hapus Semua",
		"Gagal membuat berkas",
		"Mengunggah Data",//24
		"Ruang penyimpanan tidak cukup",
		"Tersisa",
		"Tugas Baru", 
		"Sedang Mengunduh",
		"Telah Terunduh",//29
		"Mulai Semua",
		"Istirahatkan Semua",
		"UC Browser", "Peramban Bawaan",
		"Pengunduhan Tema selesai, instal skarang?",//34
		"Instal Tema",
		"Pengunduhan Tema selesai, mohon instal dari Pengelola Tema",
	};
	
	/**
	 * Three theme labels indexed by position.
	 */
	public final static String[] themeNames = {"Tema", "Klasik", "Mode Malam"};

	/**
	 * Start-up progress texts with index markers above entries; indices 13 to 15 are empty slots
	 * before the connection messages at 16.
	 */
	public final static String[] initStrings = {
	"Inisialisasi: ",
	//1
	" UC Browser ",
	//2
	" Konfigurasi",
	//3
	" Data Dinamik", 
	" Memeriksa versi baru",
	" Memperbarui data",
	//6
	" Pemuatan rampung",
	" Pengerjaan batal",
	" Menguji jaringan",
	" Selamat datang di UC Browser",
	" Memulai",
	" Pengujian rampung",	
	//12
	"Memeriksa font perangkat, harap tunggu",

	"",
	"",
	"",
	//16
	"Sambungan gagal",
	"Mohon hubungi operator lokal untuk layanan GPRS",

	"CMCC: ",
	"Unicom: ",
	"CT:",

	"Tel:10086",
	"Tel:10010",
	"Tel:10000",

	"Klik untuk mendial",

	"Klik untuk masuk halaman muka"
	};
	

	
	/**
	 * Six input screen button labels by position.
	 */
	public final static String[] buttonLabels = {"OK", "Buka di Tab Baru", "Simbol/Tempel(*)", "Bersihkan", "Mundur", "Hapus"};
	
	/**
	 * Key hint texts by position; the hint for key 1 appears at three indices with different
	 * wording.
	 */
	public final static String[] shortcutHints = {"'0'Halaman Muka", "'9'Untuk Maju", "'7'Untuk Mundur", "'*'Untuk Muat ulang", "'1'Untuk Tab baru", "'3'Untuk Tukar", "'#+2'Untuk membuka Pengelolaan Penanda","'1'Untuk Tab Baru","'1'Untuk Tambah Penanda"};
	
    /**
     * Actions that can be bound to keys, with trailing // markers giving the index of the entry on
     * that line.
     */
    public final static String[] keyMenuStrings = {
        "Kembali ke Halaman Muka",//0
        "Menu Cara Pintas",//1
		"Naik",//2
		"Tukar Tab",//3
		"Naik Halaman/Ke Kiri",//4
        "OK",
        "Turun Halaman/Ke Kanan",
        "Mundur",
        "Turun",
        "Maju",
        "Muat Ulang",//10
        "Masukkan URL",
        "Buka di Latar",
        "Penanda",
        "Tab-Sebelum",//14
        "Tambah Penanda",
        "Pencarian Cepat",
        "Tab_Tutup Tab Ini",//17
        "Kelola Berkas",//18
        "Salin",//19
        "Atas/Bawah",//20
        "Tukar ke mode Tanpa Gambar",
        "Layar Penuh",//22
        "Sistem",//23
        "Menu Pop-up",//24
        "Info Halaman",//25
        "Bersihkan Riwayat",//26
        "Kelola Unduhan",//27
        "Tema",//28
        "Putar Layar",//29
        "Simpan Gambar",//30
        "Klik Link Pra-muat"
    };
    
    /**
     * Created by the first startApp and reused after that; being static, it outlives any one call.
     */
    public static Handler handler;
}
